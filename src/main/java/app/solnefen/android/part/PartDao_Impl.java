/*
 * Maps Part objects to rows of the part table and back through Room. The constructor builds three
 * reusable statements: an eleven-column insert, a delete by localId, and a delete of a whole
 * session by session_id. Each write method runs one of these statements inside its own
 * transaction. findBySessionId walks a cursor and rebuilds each Part column by column. Nullable
 * numbers and the boolean flag map to SQL NULL and back, while type and content pass through
 * Converter in both directions.
 */
package app.solnefen.android.part;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.solnefen.android.common.util.Converter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PartDao_Impl implements PartDao {
  private final RoomDatabase __db;

  /**
   * With OR ABORT, a row that breaks a table constraint fails its statement, and that failure
   * propagates out of insertAll before the transaction is marked successful.
   */
  private final EntityInsertionAdapter<Part> __insertionAdapterOfPart;

  /**
   * Matches rows by localId alone, so every other field of the Part passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Part> __deletionAdapterOfPart;

  /**
   * One statement object reused by every deleteAll call; each acquire has to be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPart = new EntityInsertionAdapter<Part>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 11 in bind below, so a column added
        // here needs a matching bind at the same index.
        return "INSERT OR ABORT INTO `part`(`localId`,`id`,`name`,`description`,`seq`,`is_optional`,`type`,`color`,`text_color`,`content`,`session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Part value) {
        // Each boxed field is checked for null first, because unboxing a null Integer for bindLong
        // would throw NullPointerException; null becomes SQL NULL instead.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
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
        // Booleans are stored as integers: true gives 1, false gives 0, and null gives NULL.
        final Integer _tmp;
        if (value.getOptional() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOptional() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Whatever string Converter returns is stored, and a null result is stored as NULL.
        final String _tmp_1 = Converter.fromPartType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        final String _tmp_2 = Converter.fromMap(value.getContent());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSessionId());
        }
      }
    };
    this.__deletionAdapterOfPart = new EntityDeletionOrUpdateAdapter<Part>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `part` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Part value) {
        // A Part with a null localId binds NULL, and localId = NULL is never true in SQL, so no
        // row is deleted.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from part where session_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Part> parts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row leaves none of the list committed.
      __insertionAdapterOfPart.insert(parts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Part part) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPart.handle(part);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Integer sessionId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The release in the finally block returns the
    // statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // A null id binds NULL, and session_id = NULL matches nothing, so deleteAll(null) removes no
    // rows, even rows whose session_id is NULL.
    if (sessionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, sessionId);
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
  public List<Part> findBySessionId(final int sessionId) {
    final String _sql = "SELECT * FROM part where session_id = ?";
    // The query object comes from a shared pool sized for one argument and is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are looked up once by column name, and the lookup throws if a column is missing,
      // so the column order of SELECT * does not matter.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "is_optional");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final List<Part> _result = new ArrayList<Part>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Part _item;
        _item = new Part();
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Cursor.getString yields null for a NULL column, so the string fields need no isNull
        // check.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.setSeq(_tmpSeq);
        final Boolean _tmpOptional;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOptional)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOptional);
        }
        if (_tmp == null) {
          _tmpOptional = null;
        } else {
          // Any nonzero value counts as true, so a stored 2 reads back as true.
          _tmpOptional = _tmp != 0;
        }
        _item.setOptional(_tmpOptional);
        final PartType _tmpType;
        _tmpType = Converter.toPartType(_cursor.getString(_cursorIndexOfType));
        _item.setType(_tmpType);
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setTextColor(_cursor.getString(_cursorIndexOfTextColor));
        _item.setContent(Converter.toMap(_cursor.getString(_cursorIndexOfContent)));
        final Integer _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
