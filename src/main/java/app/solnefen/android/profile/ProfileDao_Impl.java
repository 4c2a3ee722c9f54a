/*
 * Stores and reads a single Profile in the `profile` table through the shared RoomDatabase. insert
 * binds 28 Profile fields into one INSERT OR ABORT statement, delete empties the table, and find
 * maps the first row back into a Profile or returns null. insert and delete each run inside their
 * own transaction on the same database handle, and all three methods first check that they are not
 * being called from a suspending transaction. The INSERT column list and the bind indexes are
 * matched by position, while find looks every column up by name. Nullable wrapper values become
 * SQL NULL, and the Boolean authorized flag is stored as 1 or 0.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Database handle shared by all three methods, both for transactions and for running the read
  // query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT text and the bind
  // logic live in one place.
  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  // Shared statement for delete; each call acquires it and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its placeholders for each Profile passed to
    // insert.
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR ABORT makes the statement fail instead of replacing the
        // row. The 28 placeholders are filled by position, so the column order here must match the
        // bind indexes 1 to 28 below.
        return "INSERT OR ABORT INTO `profile`(`localId`,`id`,`phone_number`,`name`,`profile_image_url`,`current_day`,`current_week`,`greeting`,`quote`,`total_spent_time`,`total_remaining_time`,`current_course_name`,`current_course_id`,`current_level_name`,`current_level_id`,`current_topic_name`,`current_topic_id`,`current_session_name`,`current_session_id`,`current_part_name`,`current_part_id`,`current_part_type`,`authorized`,`current_topic_amout`,`current_topic_description`,`current_topic_background_image_url`,`current_topic_color`,`current_topic_text_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // localId, like the other Long fields, is bound as an integer.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileImageUrl());
        }
        if (value.getCurrentDay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentDay());
        }
        if (value.getCurrentWeek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrentWeek());
        }
        if (value.getGreeting() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGreeting());
        }
        if (value.getQuote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuote());
        }
        if (value.getTotalSpentTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSpentTime());
        }
        if (value.getTotalRemainingTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotalRemainingTime());
        }
        if (value.getCurrentCourseName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentCourseName());
        }
        if (value.getCurrentCourseId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCurrentCourseId());
        }
        if (value.getCurrentLevelName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCurrentLevelName());
        }
        if (value.getCurrentLevelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getCurrentLevelId());
        }
        if (value.getCurrentTopicName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrentTopicName());
        }
        if (value.getCurrentTopicId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCurrentTopicId());
        }
        if (value.getCurrentSessionName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrentSessionName());
        }
        if (value.getCurrentSessionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCurrentSessionId());
        }
        if (value.getCurrentPartName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrentPartName());
        }
        if (value.getCurrentPartId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCurrentPartId());
        }
        if (value.getCurrentPartType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCurrentPartType());
        }
        // A Boolean has no direct bind call, so it is first converted: true gives 1, false gives
        // 0, and null stays null and binds NULL at index 23.
        final Integer _tmp;
        if (value.getAuthorized() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAuthorized() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp);
        }
        // The topic amount goes to column `current_topic_amout` at index 24, the spelling used by
        // both the INSERT and find.
        if (value.getCurrentTopicAmount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCurrentTopicAmount());
        }
        if (value.getCurrentTopicDescription() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentTopicDescription());
        }
        if (value.getCurrentTopicBackgroundImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentTopicBackgroundImageUrl());
        }
        if (value.getCurrentTopicColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCurrentTopicColor());
        }
        if (value.getCurrentTopicTextColor() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCurrentTopicTextColor());
        }
      }
    };
    // Removes every profile row; no WHERE clause.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profile";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Profile profiles) {
    // Room throws here if this runs inside a suspending transaction, before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, for example on an ABORT conflict, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    try {
      __insertionAdapterOfProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it goes back to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is ignored; an already empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Profile find() {
    // LIMIT 1 with no ORDER BY: if several rows exist, the query does not fix which one comes
    // back.
    final String _sql = "SELECT * FROM profile limit 1";
    // Pooled query object with zero bind arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // throws before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_url");
      final int _cursorIndexOfCurrentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "current_day");
      final int _cursorIndexOfCurrentWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "current_week");
      final int _cursorIndexOfGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "greeting");
      final int _cursorIndexOfQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "quote");
      final int _cursorIndexOfTotalSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_spent_time");
      final int _cursorIndexOfTotalRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_remaining_time");
      final int _cursorIndexOfCurrentCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_course_name");
      final int _cursorIndexOfCurrentCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_course_id");
      final int _cursorIndexOfCurrentLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_level_name");
      final int _cursorIndexOfCurrentLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_level_id");
      final int _cursorIndexOfCurrentTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_name");
      final int _cursorIndexOfCurrentTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_id");
      final int _cursorIndexOfCurrentSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_session_name");
      final int _cursorIndexOfCurrentSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_session_id");
      final int _cursorIndexOfCurrentPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_part_name");
      final int _cursorIndexOfCurrentPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_part_id");
      final int _cursorIndexOfCurrentPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "current_part_type");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfCurrentTopicAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_amout");
      final int _cursorIndexOfCurrentTopicDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_description");
      final int _cursorIndexOfCurrentTopicBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_background_image_url");
      final int _cursorIndexOfCurrentTopicColor = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_color");
      final int _cursorIndexOfCurrentTopicTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "current_topic_text_color");
      final Profile _result;
      // An empty table leaves moveToFirst false, and find returns null.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final Long _tmpLocalId;
        // The isNull check turns SQL NULL into a null Long rather than leaving it to getLong.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        // String columns are read straight into the setters, with no isNull check.
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setProfileImageUrl(_cursor.getString(_cursorIndexOfProfileImageUrl));
        _result.setCurrentDay(_cursor.getString(_cursorIndexOfCurrentDay));
        _result.setCurrentWeek(_cursor.getString(_cursorIndexOfCurrentWeek));
        _result.setGreeting(_cursor.getString(_cursorIndexOfGreeting));
        _result.setQuote(_cursor.getString(_cursorIndexOfQuote));
        _result.setTotalSpentTime(_cursor.getString(_cursorIndexOfTotalSpentTime));
        _result.setTotalRemainingTime(_cursor.getString(_cursorIndexOfTotalRemainingTime));
        _result.setCurrentCourseName(_cursor.getString(_cursorIndexOfCurrentCourseName));
        final Long _tmpCurrentCourseId;
        if (_cursor.isNull(_cursorIndexOfCurrentCourseId)) {
          _tmpCurrentCourseId = null;
        } else {
          _tmpCurrentCourseId = _cursor.getLong(_cursorIndexOfCurrentCourseId);
        }
        _result.setCurrentCourseId(_tmpCurrentCourseId);
        _result.setCurrentLevelName(_cursor.getString(_cursorIndexOfCurrentLevelName));
        final Long _tmpCurrentLevelId;
        if (_cursor.isNull(_cursorIndexOfCurrentLevelId)) {
          _tmpCurrentLevelId = null;
        } else {
          _tmpCurrentLevelId = _cursor.getLong(_cursorIndexOfCurrentLevelId);
        }
        _result.setCurrentLevelId(_tmpCurrentLevelId);
        _result.setCurrentTopicName(_cursor.getString(_cursorIndexOfCurrentTopicName));
        final Long _tmpCurrentTopicId;
        if (_cursor.isNull(_cursorIndexOfCurrentTopicId)) {
          _tmpCurrentTopicId = null;
        } else {
          _tmpCurrentTopicId = _cursor.getLong(_cursorIndexOfCurrentTopicId);
        }
        _result.setCurrentTopicId(_tmpCurrentTopicId);
        _result.setCurrentSessionName(_cursor.getString(_cursorIndexOfCurrentSessionName));
        final Long _tmpCurrentSessionId;
        if (_cursor.isNull(_cursorIndexOfCurrentSessionId)) {
          _tmpCurrentSessionId = null;
        } else {
          _tmpCurrentSessionId = _cursor.getLong(_cursorIndexOfCurrentSessionId);
        }
        _result.setCurrentSessionId(_tmpCurrentSessionId);
        _result.setCurrentPartName(_cursor.getString(_cursorIndexOfCurrentPartName));
        final Long _tmpCurrentPartId;
        if (_cursor.isNull(_cursorIndexOfCurrentPartId)) {
          _tmpCurrentPartId = null;
        } else {
          _tmpCurrentPartId = _cursor.getLong(_cursorIndexOfCurrentPartId);
        }
        _result.setCurrentPartId(_tmpCurrentPartId);
        _result.setCurrentPartType(_cursor.getString(_cursorIndexOfCurrentPartType));
        final Integer _tmpAuthorized;
        // authorized is read as an int and then mapped: 0 gives false, any other value gives true,
        // and NULL gives null. A stored 1 comes back as true.
        if (_cursor.isNull(_cursorIndexOfAuthorized)) {
          _tmpAuthorized = null;
        } else {
          _tmpAuthorized = _cursor.getInt(_cursorIndexOfAuthorized);
        }
        final Boolean _tmp;
        if (_tmpAuthorized == null) {
          _tmp = null;
        } else {
          _tmp = _tmpAuthorized != 0;
        }
        _result.setAuthorized(_tmp);
        final Long _tmpCurrentTopicAmount;
        // Read from the same `current_topic_amout` column that insert writes.
        if (_cursor.isNull(_cursorIndexOfCurrentTopicAmount)) {
          _tmpCurrentTopicAmount = null;
        } else {
          _tmpCurrentTopicAmount = _cursor.getLong(_cursorIndexOfCurrentTopicAmount);
        }
        _result.setCurrentTopicAmount(_tmpCurrentTopicAmount);
        _result.setCurrentTopicDescription(_cursor.getString(_cursorIndexOfCurrentTopicDescription));
        _result.setCurrentTopicBackgroundImageUrl(_cursor.getString(_cursorIndexOfCurrentTopicBackgroundImageUrl));
        _result.setCurrentTopicColor(_cursor.getString(_cursorIndexOfCurrentTopicColor));
        _result.setCurrentTopicTextColor(_cursor.getString(_cursorIndexOfCurrentTopicTextColor));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
