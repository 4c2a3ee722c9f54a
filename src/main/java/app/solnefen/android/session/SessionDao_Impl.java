/*
 * Carries out SessionDao against a RoomDatabase. Inserts and single-row deletes go through
 * adapters that bind Session fields to prepared statements. The two deleteAll variants reuse
 * shared statements that each call acquires and releases, and findByTopicId maps cursor rows back
 * into Session objects. Every write runs in a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls it back.
 */
package app.solnefen.android.session;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SessionDao_Impl implements SessionDao {
  private final RoomDatabase __db;

  /**
   * Each adapter and shared statement is built once here and shared by all calls on this DAO
   * instance.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSession;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a localid of 0 into NULL, so a Session whose localid was never set is
        // stored with NULL there rather than 0. OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `session`(`localid`,`id`,`name`,`description`,`seq`,`topic_id`,`background_image_url`,`background_bucket_name`,`background_content_id`,`color`,`text_color`,`week`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Placeholders are numbered from 1 in the order of the column list above, so index 6 is
        // topic_id. Each nullable field binds NULL when absent; for example, a Session with no
        // name gets NULL at index 3.
        stmt.bindLong(1, value.getLocalid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSeq());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTopicId());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundBucketName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundBucketName());
        }
        if (value.getBackgroundImageContentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackgroundImageContentId());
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
        if (value.getWeek() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWeek());
        }
        if (value.getDay() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDay());
        }
      }
    };
    this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by localid alone, so the other fields of the passed Session do not
        // affect which row is removed.
        return "DELETE FROM `session` WHERE `localid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getLocalid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from session where topic_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from session ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Session> all) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If the third of five inserts aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(all);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Session item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is discarded; a Session with no matching
      // localid deletes nothing and raises no error.
      __deletionAdapterOfSession.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Integer topicId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out by acquire; releasing it in the finally
    // block returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (topicId == null) {
      // Binding NULL makes the condition topic_id = NULL, which SQL never evaluates as true, so
      // deleteAll(null) removes no rows.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, topicId);
    }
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pattern as the topic variant, with no argument to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public List<Session> findByTopicId(final int topicId) {
    final String _sql = "SELECT * FROM session where topic_id = ?";
    // The second argument is the number of bound arguments, here the single topic id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once before the loop; a column missing from the
      // result throws rather than reading the wrong field.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_bucket_name");
      final int _cursorIndexOfBackgroundImageContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_content_id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      // getCount sizes the list to the row count; no matching rows give an empty list, never null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        _item.setLocalid(_cursor.getInt(_cursorIndexOfLocalid));
        final Integer _tmpId;
        // Integer fields check isNull first because getInt cannot report a NULL; seq, topic_id,
        // week and day follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // getString returns null for a NULL column, so the string fields need no check.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.setSeq(_tmpSeq);
        final Integer _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        _item.setBackgroundImageUrl(_cursor.getString(_cursorIndexOfBackgroundImageUrl));
        _item.setBackgroundBucketName(_cursor.getString(_cursorIndexOfBackgroundBucketName));
        _item.setBackgroundImageContentId(_cursor.getString(_cursorIndexOfBackgroundImageContentId));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setTextColor(_cursor.getString(_cursorIndexOfTextColor));
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _item.setWeek(_tmpWeek);
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally gives back the cursor's resources and the pooled query object even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
