/*
 * Room's implementation of CourseDao over SQLite. Writes go through a reusable insert adapter or
 * one of two shared statements, each run in a transaction that commits only if execution returns
 * normally. Reads bind their arguments, map every column of each row onto a new Course (NULL
 * becoming null for boxed fields), and close the cursor in all cases. Every method runs
 * synchronously on the calling thread.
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

import app.solnefen.android.home.model.Course;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CourseDao_Impl implements CourseDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and binds one Course per execution; insertAll runs it once per list
   * element.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * Shared statements are compiled once and reused: acquire hands out the cached one and release
   * returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchase;

  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a localid of 0 into NULL so SQLite assigns a fresh row id: a new
        // Course with localid 0 gets the next id, one with localid 5 keeps 5. OR ABORT makes a
        // conflict, such as a repeated localid, throw instead of replacing the row. The twelve
        // placeholders follow the column list, matching bind indices 1 to 12.
        return "INSERT OR ABORT INTO `course`(`localid`,`id`,`authorityId`,`name`,`description`,`course_number`,`language_id`,`amount`,`purchased`,`color`,`text_color`,`background_image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // localid is a primitive int, so it is always bound; 0 is the value nullif turns into
        // NULL.
        stmt.bindLong(1, value.getLocalid());
        // Each boxed field binds NULL when null rather than calling a bind method that needs a
        // value.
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
        if (value.getCourseNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCourseNumber());
        }
        if (value.getLanguageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLanguageId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAmount());
        }
        final Integer _tmp;
        // Booleans are stored as integers: true 1, false 0, null NULL.
        _tmp = value.getPurchased() == null ? null : (value.getPurchased() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTextColor());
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
        final String _query = "DELETE FROM course";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE course SET purchased = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Course> courses) {
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction: if the third of five courses conflicts, the insert throws
    // before setTransactionSuccessful and endTransaction rolls back the first two too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the statement returns to the
    // pool even when the delete throws.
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
    // Arguments are bound in their SQL order: purchased is the first placeholder, id the second.
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = purchased == null ? null : (purchased ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null id binds NULL, and id = NULL is never true in SQL, so no row changes and nothing is
    // thrown.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The row count is discarded, so an id with no row goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePurchase.release(_stmt);
    }
  }

  @Override
  public List<Course> findAll() {
    final String _sql = "SELECT * FROM course";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are found once by name, so the column order of SELECT * does not matter;
      // a missing column throws IllegalArgumentException.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorityId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "course_number");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        final int _tmpLocalid;
        // localid is read without a null check because the primary key column always has a value.
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Integer _tmpId;
        // isNull is tested first so a NULL column stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpAuthorityId;
        if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
          _tmpAuthorityId = null;
        } else {
          // authorityId and amount are read as long, so values beyond the int range keep their
          // size.
          _tmpAuthorityId = _cursor.getLong(_cursorIndexOfAuthorityId);
        }
        _item.setAuthorityId(_tmpAuthorityId);
        final String _tmpName;
        // Strings need no null check, since getString gives null for a NULL column.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpCourseNumber;
        if (_cursor.isNull(_cursorIndexOfCourseNumber)) {
          _tmpCourseNumber = null;
        } else {
          _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
        }
        _item.setCourseNumber(_tmpCourseNumber);
        final Integer _tmpLanguageId;
        if (_cursor.isNull(_cursorIndexOfLanguageId)) {
          _tmpLanguageId = null;
        } else {
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        }
        _item.setLanguageId(_tmpLanguageId);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Boolean _tmpPurchased;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPurchased);
        }
        // Any nonzero value reads as true: 1 or 2 give true, 0 false, NULL null.
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _item.setPurchased(_tmpPurchased);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        _item.setTextColor(_tmpTextColor);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Course findById(final Integer id) {
    final String _sql = "SELECT * FROM course WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is null.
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
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "course_number");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final Course _result;
      // Only the first row is read; if several rows share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Course();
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
        final Integer _tmpCourseNumber;
        if (_cursor.isNull(_cursorIndexOfCourseNumber)) {
          _tmpCourseNumber = null;
        } else {
          _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
        }
        _result.setCourseNumber(_tmpCourseNumber);
        final Integer _tmpLanguageId;
        if (_cursor.isNull(_cursorIndexOfLanguageId)) {
          _tmpLanguageId = null;
        } else {
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        }
        _result.setLanguageId(_tmpLanguageId);
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Boolean _tmpPurchased;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPurchased);
        }
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _result.setPurchased(_tmpPurchased);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        _result.setTextColor(_tmpTextColor);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
      } else {
        // No matching row gives null, which callers must check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
