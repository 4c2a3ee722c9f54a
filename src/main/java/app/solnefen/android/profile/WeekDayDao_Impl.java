/*
 * Implements WeekDayDao against a RoomDatabase. insertAll binds the 24 fields of each WeekDay into
 * a prepared INSERT OR ABORT and runs the whole batch in one transaction. deleteAll runs a shared
 * delete statement in its own transaction, and findAll reads every row back into new WeekDay
 * objects. Insert columns are bound by position, so the column list and the bind indexes must line
 * up one to one. Reads look columns up by name instead. Null fields are stored as SQL NULL and
 * read back as null, and the Boolean authorized field is stored as an integer.
 */
package app.solnefen.android.profile;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WeekDayDao_Impl implements WeekDayDao {
  /**
   * The database that every operation runs against; its transactions wrap both insert and delete.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the per-entity binding, and is reused on every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWeekDay;

  /**
   * The delete statement is acquired and released around each deleteAll call, so one compiled
   * statement is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WeekDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeekDay = new EntityInsertionAdapter<WeekDay>(__db) {
      @Override
      public String createQuery() {
        // The 24 columns are listed in the same order as bind indexes 1 to 24 below. A new column
        // needs an entry here and a bind at the matching index. With OR ABORT, a constraint
        // violation throws out of insert, and the surrounding transaction then rolls back the
        // whole batch.
        return "INSERT OR ABORT INTO `week_day`(`localId`,`part_id`,`part_name`,`part_type`,`session_id`,`session_name`,`session_default_duration`,`day`,`week`,`topic_id`,`topic_name`,`level_id`,`level_name`,`course_id`,`course_name`,`authorized`,`remaining_time`,`seq`,`topic_description`,`topic_background_url`,`topic_amount`,`topic_text_color`,`topic_color`,`spent_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeekDay value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getPartId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPartId());
        }
        if (value.getPartName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartName());
        }
        if (value.getPartType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartType());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSessionId());
        }
        if (value.getSessionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionName());
        }
        if (value.getSessionDefaultDuration() == null) {
          stmt.bindNull(7);
        } else {
          // Integer values such as this duration, day and week are widened to long for bindLong.
          stmt.bindLong(7, value.getSessionDefaultDuration());
        }
        if (value.getDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDay());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getWeek());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicName());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLevelId());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLevelName());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCourseName());
        }
        // authorized is stored as a three-state integer: null becomes NULL, true becomes 1 and
        // false becomes 0. For example, Boolean.FALSE binds 0, and findAll reverses this mapping.
        final Integer _tmp;
        if (value.getAuthorized() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAuthorized() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getRemainingTime() == null) {
          stmt.bindNull(17);
        } else {
          // remaining_time is stored as text, exactly as the getter returns it, with no parsing.
          stmt.bindString(17, value.getRemainingTime());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSeq());
        }
        if (value.getTopicDescription() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTopicDescription());
        }
        if (value.getTopicBackgroundUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTopicBackgroundUrl());
        }
        if (value.getTopicAmount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTopicAmount());
        }
        if (value.getTopicTextColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTopicTextColor());
        }
        if (value.getTopicColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTopicColor());
        }
        if (value.getSpentTime() == null) {
          stmt.bindNull(24);
        } else {
          // spent_time is the 24th bind, which matches the 24th placeholder and the last column in
          // the insert list.
          stmt.bindString(24, value.getSpentTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each call empties the whole table.
        final String _query = "delete from week_day";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<WeekDay> weekDays) {
    // Room's guard against running this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // Inserting every row inside one transaction means all rows are stored or none are. An empty
    // list binds nothing and commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeekDay.insert(weekDays);
      // Reached only after every row has been inserted. If insert throws, this line is skipped and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, even when an exception is thrown, so it is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released only after the
    // transaction ends, in the finally block, so it is returned for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so an already empty table is not reported
      // differently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WeekDay> findAll() {
    final String _sql = "SELECT * FROM week_day ";
    // Zero bind arguments because the query has no parameters. The statement comes from Room's
    // pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // any column is missing from the table, so findAll fails rather than returning half-filled
      // objects.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "part_name");
      final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfSessionDefaultDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "session_default_duration");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "level_name");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_time");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfTopicDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_description");
      final int _cursorIndexOfTopicBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_background_url");
      final int _cursorIndexOfTopicAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_amount");
      final int _cursorIndexOfTopicTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_text_color");
      final int _cursorIndexOfTopicColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_color");
      final int _cursorIndexOfSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "spent_time");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<WeekDay> _result = new ArrayList<WeekDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeekDay _item;
        _item = new WeekDay();
        final Long _tmpLocalId;
        // The NULL check is needed because getLong returns 0 for a NULL column. Without it, a
        // missing id would come back as 0L instead of null.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpPartId;
        if (_cursor.isNull(_cursorIndexOfPartId)) {
          _tmpPartId = null;
        } else {
          _tmpPartId = _cursor.getLong(_cursorIndexOfPartId);
        }
        _item.setPartId(_tmpPartId);
        // String columns need no NULL check, because getString itself returns null for a NULL
        // value.
        _item.setPartName(_cursor.getString(_cursorIndexOfPartName));
        _item.setPartType(_cursor.getString(_cursorIndexOfPartType));
        final Long _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        _item.setSessionName(_cursor.getString(_cursorIndexOfSessionName));
        final Long _tmpSessionDefaultDuration;
        if (_cursor.isNull(_cursorIndexOfSessionDefaultDuration)) {
          _tmpSessionDefaultDuration = null;
        } else {
          _tmpSessionDefaultDuration = _cursor.getLong(_cursorIndexOfSessionDefaultDuration);
        }
        _item.setSessionDefaultDuration(_tmpSessionDefaultDuration);
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          // day and week are read as int, matching the Integer values that were bound on insert.
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final Integer _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        }
        _item.setWeek(_tmpWeek);
        final Long _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getLong(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        final Long _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        }
        _item.setLevelId(_tmpLevelId);
        _item.setLevelName(_cursor.getString(_cursorIndexOfLevelName));
        final Long _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        final Boolean _tmpAuthorized;
        // Reverses the insert mapping: NULL becomes null, 0 becomes false and any other value
        // becomes true. For example, a stored 1 and a stored 2 both read as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthorized)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
        }
        if (_tmp == null) {
          _tmpAuthorized = null;
        } else {
          _tmpAuthorized = _tmp != 0;
        }
        _item.setAuthorized(_tmpAuthorized);
        _item.setRemainingTime(_cursor.getString(_cursorIndexOfRemainingTime));
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.setSeq(_tmpSeq);
        _item.setTopicDescription(_cursor.getString(_cursorIndexOfTopicDescription));
        _item.setTopicBackgroundUrl(_cursor.getString(_cursorIndexOfTopicBackgroundUrl));
        final Long _tmpTopicAmount;
        if (_cursor.isNull(_cursorIndexOfTopicAmount)) {
          _tmpTopicAmount = null;
        } else {
          _tmpTopicAmount = _cursor.getLong(_cursorIndexOfTopicAmount);
        }
        _item.setTopicAmount(_tmpTopicAmount);
        _item.setTopicTextColor(_cursor.getString(_cursorIndexOfTopicTextColor));
        _item.setTopicColor(_cursor.getString(_cursorIndexOfTopicColor));
        _item.setSpentTime(_cursor.getString(_cursorIndexOfSpentTime));
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite yields them, because the query has no ORDER BY.
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }
}
