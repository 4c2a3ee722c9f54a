/*
 * Implements ProgressHolderDao on a RoomDatabase by binding entity fields to positional SQLite
 * parameters and copying result columns back into new entities. The constructor builds two insert
 * adapters and two reusable delete statements once. Each DAO method then checks it is not inside a
 * suspending transaction, runs its write inside a transaction or its read through a pooled query,
 * and releases the statement or cursor in a finally block. Nullable fields map to SQL NULL,
 * Boolean done is stored as 1, 0 or NULL, and part type and answers pass through Converter as
 * strings in both directions.
 */
package app.solnefen.android.progressholder;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.solnefen.android.common.util.Converter;
import app.solnefen.android.progressholder.model.PartProgressHolder;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All five fields are set once in the constructor and never reassigned, so each call reuses the
 * same SQL text and statement helpers.
 */
@SuppressWarnings("unchecked")
public final class ProgressHolderDao_Impl implements ProgressHolderDao {
  /**
   * Database that runs every statement and transaction below; each helper is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT for session rows on every insertSessionProgressHolder call.
   */
  private final EntityInsertionAdapter<SessionProgressHolder> __insertionAdapterOfSessionProgressHolder;

  private final EntityInsertionAdapter<PartProgressHolder> __insertionAdapterOfPartProgressHolder;

  /**
   * One compiled DELETE reused across calls; it must be acquired before binding and released
   * afterwards so the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionProgressHolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPartProgressHolder;

  /**
   * Only wires the helpers to __db; nothing is executed against the database here.
   */
  public ProgressHolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionProgressHolder = new EntityInsertionAdapter<SessionProgressHolder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a localid of 0 as NULL instead of 0, and any other localid is stored
        // as given. OR ABORT makes a constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `session_progress_holder`(`localid`,`topic_id`,`topic_name`,`session_id`,`session_name`,`start_time`,`end_time`,`default_duration`,`remaining_duration`,`total_spent_time`,`done`,`step_count`,`current_step`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionProgressHolder value) {
        // Parameter indexes are 1-based and follow the column order in the query above, so
        // reordering either side shifts values into the wrong columns. localid is bound with no
        // null check, unlike the fields below.
        stmt.bindLong(1, value.getLocalid());
        // Each nullable field gets an explicit NULL, because unboxing a null Long into bindLong
        // would throw NullPointerException.
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicName());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSessionId());
        }
        if (value.getSessionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndTime());
        }
        if (value.getDefaultDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDefaultDuration());
        }
        if (value.getRemainingDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRemainingDuration());
        }
        if (value.getTotalSpentTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTotalSpentTime());
        }
        // done keeps three states: null stays NULL, true is stored as 1 and false as 0, matching
        // the read side where any nonzero value is true.
        final Integer _tmp;
        if (value.getDone() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDone() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getStepCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStepCount());
        }
        if (value.getCurrentStep() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCurrentStep());
        }
      }
    };
    this.__insertionAdapterOfPartProgressHolder = new EntityInsertionAdapter<PartProgressHolder>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and ABORT handling as the session insert, across twelve columns; part_type
        // and answers receive Converter's strings.
        return "INSERT OR ABORT INTO `part_progress_holder`(`localid`,`part_id`,`part_name`,`part_type`,`session_name`,`session_id`,`done`,`default_duration`,`minimum_duration`,`remaining_duration`,`total_spent_time`,`answers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartProgressHolder value) {
        stmt.bindLong(1, value.getLocalid());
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
        final String _tmp;
        // Whatever string Converter.fromPartType returns is bound, and a null result is bound as
        // NULL.
        _tmp = Converter.fromPartType(value.getPartType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getSessionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionName());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSessionId());
        }
        // Same 1, 0 or NULL encoding of done as for session rows.
        final Integer _tmp_1;
        if (value.getDone() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDone() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDefaultDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDefaultDuration());
        }
        if (value.getMinimumDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMinimumDuration());
        }
        if (value.getRemainingDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRemainingDuration());
        }
        if (value.getTotalSpentTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTotalSpentTime());
        }
        final String _tmp_2;
        // answers are saved as one string from Converter.fromHashMap and rebuilt with
        // Converter.toHashMap on read, so the two must stay inverse for a saved map to come back
        // equal.
        _tmp_2 = Converter.fromHashMap(value.getAnswers());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteSessionProgressHolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the session id on each call.
        final String _query = "delete from session_progress_holder where session_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPartProgressHolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from part_progress_holder where session_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSessionProgressHolder(final SessionProgressHolder sessionProgressHolder) {
    // Rejects this blocking call when the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // write back.
      __insertionAdapterOfSessionProgressHolder.insert(sessionProgressHolder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPartProgressHolder(final List<PartProgressHolder> partProgressHolders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes in within this one transaction, so a clash on any element undoes the
      // whole list; an empty list inserts nothing and commits.
      __insertionAdapterOfPartProgressHolder.insert(partProgressHolders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionProgressHolder(final Long sessionId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts, and the finally block
    // releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionProgressHolder.acquire();
    int _argIndex = 1;
    // A null id binds NULL; since session_id = NULL is never true in SQL, the delete then removes
    // no rows.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      // Removes every session row with this id, not just one; the count of deleted rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSessionProgressHolder.release(_stmt);
    }
  }

  @Override
  public void deleteAllPartProgressHolder(final Long sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPartProgressHolder.acquire();
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sessionId);
    }
    // Runs in its own transaction, separate from the session-row delete, so the two deletes commit
    // independently.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPartProgressHolder.release(_stmt);
    }
  }

  @Override
  public SessionProgressHolder findSessionProgressHolderBySessionId(final Long sessionId) {
    final String _sql = "SELECT * FROM session_progress_holder where session_id = ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, which matches no row, so the method then returns null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed on every path, which the finally block below does even if reading
    // a column throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDefaultDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "default_duration");
      final int _cursorIndexOfRemainingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_duration");
      final int _cursorIndexOfTotalSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_spent_time");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "step_count");
      final int _cursorIndexOfCurrentStep = CursorUtil.getColumnIndexOrThrow(_cursor, "current_step");
      final SessionProgressHolder _result;
      // Only the first matching row is read: with no match the result is null, and with several
      // rows sharing a session_id the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SessionProgressHolder();
        final int _tmpLocalid;
        // localid is read with getInt and no isNull check, unlike the nullable number columns.
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _result.setLocalid(_tmpLocalid);
        final Long _tmpTopicId;
        // isNull is checked first so a NULL column becomes a null Long rather than a number.
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getLong(_cursorIndexOfTopicId);
        }
        _result.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        // Text columns are read without an isNull check.
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _result.setTopicName(_tmpTopicName);
        final Long _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpSessionName;
        _tmpSessionName = _cursor.getString(_cursorIndexOfSessionName);
        _result.setSessionName(_tmpSessionName);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final Long _tmpDefaultDuration;
        if (_cursor.isNull(_cursorIndexOfDefaultDuration)) {
          _tmpDefaultDuration = null;
        } else {
          _tmpDefaultDuration = _cursor.getLong(_cursorIndexOfDefaultDuration);
        }
        _result.setDefaultDuration(_tmpDefaultDuration);
        final Long _tmpRemainingDuration;
        if (_cursor.isNull(_cursorIndexOfRemainingDuration)) {
          _tmpRemainingDuration = null;
        } else {
          _tmpRemainingDuration = _cursor.getLong(_cursorIndexOfRemainingDuration);
        }
        _result.setRemainingDuration(_tmpRemainingDuration);
        final Long _tmpTotalSpentTime;
        if (_cursor.isNull(_cursorIndexOfTotalSpentTime)) {
          _tmpTotalSpentTime = null;
        } else {
          _tmpTotalSpentTime = _cursor.getLong(_cursorIndexOfTotalSpentTime);
        }
        _result.setTotalSpentTime(_tmpTotalSpentTime);
        final Boolean _tmpDone;
        final Integer _tmp;
        // done is decoded in two steps: NULL gives null, otherwise any nonzero int gives true; for
        // example 1 gives true and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfDone)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDone);
        }
        if (_tmp == null) {
          _tmpDone = null;
        } else {
          _tmpDone = _tmp != 0;
        }
        _result.setDone(_tmpDone);
        final Integer _tmpStepCount;
        if (_cursor.isNull(_cursorIndexOfStepCount)) {
          _tmpStepCount = null;
        } else {
          _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
        }
        _result.setStepCount(_tmpStepCount);
        final Integer _tmpCurrentStep;
        if (_cursor.isNull(_cursorIndexOfCurrentStep)) {
          _tmpCurrentStep = null;
        } else {
          _tmpCurrentStep = _cursor.getInt(_cursorIndexOfCurrentStep);
        }
        _result.setCurrentStep(_tmpCurrentStep);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<PartProgressHolder> findPartProgressHolderBySessionId(final Long sessionId) {
    final String _sql = "SELECT * FROM part_progress_holder where session_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfPartName = CursorUtil.getColumnIndexOrThrow(_cursor, "part_name");
      final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
      final int _cursorIndexOfDefaultDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "default_duration");
      final int _cursorIndexOfMinimumDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_duration");
      final int _cursorIndexOfRemainingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_duration");
      final int _cursorIndexOfTotalSpentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_spent_time");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      // Capacity comes from the row count; with no match the method returns an empty list, never
      // null.
      final List<PartProgressHolder> _result = new ArrayList<PartProgressHolder>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every matching row in order.
      while(_cursor.moveToNext()) {
        final PartProgressHolder _item;
        _item = new PartProgressHolder();
        final int _tmpLocalid;
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Long _tmpPartId;
        if (_cursor.isNull(_cursorIndexOfPartId)) {
          _tmpPartId = null;
        } else {
          _tmpPartId = _cursor.getLong(_cursorIndexOfPartId);
        }
        _item.setPartId(_tmpPartId);
        final String _tmpPartName;
        _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
        _item.setPartName(_tmpPartName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPartType);
        // part_type text goes back through Converter.toPartType, the reverse of the conversion on
        // insert.
        _item.setPartType(Converter.toPartType(_tmp));
        final String _tmpSessionName;
        _tmpSessionName = _cursor.getString(_cursorIndexOfSessionName);
        _item.setSessionName(_tmpSessionName);
        final Long _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final Boolean _tmpDone;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDone)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDone);
        }
        if (_tmp_1 == null) {
          _tmpDone = null;
        } else {
          _tmpDone = _tmp_1 != 0;
        }
        _item.setDone(_tmpDone);
        final Long _tmpDefaultDuration;
        if (_cursor.isNull(_cursorIndexOfDefaultDuration)) {
          _tmpDefaultDuration = null;
        } else {
          _tmpDefaultDuration = _cursor.getLong(_cursorIndexOfDefaultDuration);
        }
        _item.setDefaultDuration(_tmpDefaultDuration);
        final Long _tmpMinimumDuration;
        if (_cursor.isNull(_cursorIndexOfMinimumDuration)) {
          _tmpMinimumDuration = null;
        } else {
          _tmpMinimumDuration = _cursor.getLong(_cursorIndexOfMinimumDuration);
        }
        _item.setMinimumDuration(_tmpMinimumDuration);
        final Long _tmpRemainingDuration;
        if (_cursor.isNull(_cursorIndexOfRemainingDuration)) {
          _tmpRemainingDuration = null;
        } else {
          _tmpRemainingDuration = _cursor.getLong(_cursorIndexOfRemainingDuration);
        }
        _item.setRemainingDuration(_tmpRemainingDuration);
        final Long _tmpTotalSpentTime;
        if (_cursor.isNull(_cursorIndexOfTotalSpentTime)) {
          _tmpTotalSpentTime = null;
        } else {
          _tmpTotalSpentTime = _cursor.getLong(_cursorIndexOfTotalSpentTime);
        }
        _item.setTotalSpentTime(_tmpTotalSpentTime);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAnswers);
        // answers are rebuilt from their stored string by Converter.toHashMap, the reverse of
        // fromHashMap on insert.
        _item.setAnswers(Converter.toHashMap(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the pooled query is not reused while the cursor
      // still reads from it.
      _statement.release();
    }
  }
}
