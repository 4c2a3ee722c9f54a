/*
 * Implements LevelDao against one RoomDatabase shared by every method. Inserts go through an
 * adapter that binds all twelve Level columns, deleteAll and updatePurchase each reuse one
 * compiled statement, and the two finders map cursor rows back into Level objects. Each write runs
 * inside its own transaction. The purchased flag is translated between Boolean and a 0/1 integer
 * on the way in and out, and numeric columns are checked with isNull before reading, so NULL stays
 * null instead of becoming 0.
 */
package app.solnefen.android.home.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.solnefen.android.home.model.Level;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LevelDao_Impl implements LevelDao {
  private final RoomDatabase __db;

  /**
   * Binds one Level per execution of its INSERT; insertAll passes it the whole list.
   */
  private final EntityInsertionAdapter<Level> __insertionAdapterOfLevel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled once and shared by updatePurchase calls; each acquire there is paired with a release
   * in that method's finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchase;

  public LevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevel = new EntityInsertionAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders bound in column order by bind below; nullif(?, 0) writes a localid
        // of 0 as NULL, and OR ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `level`(`localid`,`id`,`authorityId`,`name`,`description`,`level_number`,`course_id`,`purchased`,`text_color`,`color`,`amount`,`background_image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        // localid is bound without a null check; every other field binds NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getLocalid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getAuthorityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAuthorityId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getLevelNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelNumber());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCourseId());
        }
        final Integer _tmp;
        // purchased is stored as an integer: true gives 1, false gives 0, and null stays NULL
        // rather than defaulting to false.
        _tmp = value.getPurchased() == null ? null : (value.getPurchased() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAmount());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackgroundImageUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM level";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new purchased value and placeholder 2 the id, the order in which
        // updatePurchase binds them.
        final String _query = "UPDATE level SET purchased = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Level> levels) {
    // Fails early when the caller is inside a suspending Room transaction, before the blocking
    // transaction below is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT once per element; an exception from any one skips
      // setTransactionSuccessful, so endTransaction rolls back the whole list, and if the third of
      // three levels fails none is kept.
      __insertionAdapterOfLevel.insert(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement returns to reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updatePurchase(final Integer id, final Boolean purchased) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchase.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // Same mapping as the insert: true binds 1, false binds 0, and a null purchased writes NULL
    // into the column.
    _tmp = purchased == null ? null : (purchased ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // A null id binds NULL, and id = NULL matches no row in SQL, so the update then changes
    // nothing.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // The single UPDATE commits only if executeUpdateDelete returns normally; a thrown exception
    // leaves setTransactionSuccessful uncalled and the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePurchase.release(_stmt);
    }
  }

  @Override
  public List<Level> findByCourseId(final Integer courseId) {
    final String _sql = "SELECT * FROM level WHERE course_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null courseId binds NULL; course_id = NULL is never true, so the result is then an empty
    // list.
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is resolved once before the loop; a column missing from the result
      // throws rather than reading the wrong field.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorityId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "level_number");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      // Sized to the row count; no match yields an empty list, not null.
      final List<Level> _result = new ArrayList<Level>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Level _item;
        _item = new Level();
        final int _tmpLocalid;
        // localid is read as a primitive int with no isNull check, unlike the boxed numeric fields
        // below.
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // authorityId and amount are read with getLong into Long, matching how bind writes them
        // with bindLong; id, level_number and course_id use getInt.
        final Long _tmpAuthorityId;
        if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
          _tmpAuthorityId = null;
        } else {
          _tmpAuthorityId = _cursor.getLong(_cursorIndexOfAuthorityId);
        }
        _item.setAuthorityId(_tmpAuthorityId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpLevelNumber;
        if (_cursor.isNull(_cursorIndexOfLevelNumber)) {
          _tmpLevelNumber = null;
        } else {
          _tmpLevelNumber = _cursor.getInt(_cursorIndexOfLevelNumber);
        }
        _item.setLevelNumber(_tmpLevelNumber);
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final Boolean _tmpPurchased;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPurchased);
        }
        // Any nonzero integer reads as true, so a stored 2 gives true and 0 gives false; NULL
        // stays null.
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _item.setPurchased(_tmpPurchased);
        final String _tmpTextColor;
        // String columns are read with getString without an isNull check.
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        _item.setTextColor(_tmpTextColor);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, on both return and exception, so
      // the acquired RoomSQLiteQuery can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Level findById(final Integer id) {
    final String _sql = "SELECT * FROM level WHERE id = ?";
    // Same query shape as findByCourseId, but only one row is mapped below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorityId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "level_number");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final Level _result;
      // Only the first row is read: if several rows share the id the rest are ignored, and with no
      // row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Level();
        final int _tmpLocalid;
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _result.setLocalid(_tmpLocalid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpAuthorityId;
        if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
          _tmpAuthorityId = null;
        } else {
          _tmpAuthorityId = _cursor.getLong(_cursorIndexOfAuthorityId);
        }
        _result.setAuthorityId(_tmpAuthorityId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Integer _tmpLevelNumber;
        if (_cursor.isNull(_cursorIndexOfLevelNumber)) {
          _tmpLevelNumber = null;
        } else {
          _tmpLevelNumber = _cursor.getInt(_cursorIndexOfLevelNumber);
        }
        _result.setLevelNumber(_tmpLevelNumber);
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _result.setCourseId(_tmpCourseId);
        final Boolean _tmpPurchased;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPurchased);
        }
        // Same 0/1 mapping as findByCourseId: nonzero is true, zero is false, NULL stays null.
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _result.setPurchased(_tmpPurchased);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        _result.setTextColor(_tmpTextColor);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a column lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }
}
