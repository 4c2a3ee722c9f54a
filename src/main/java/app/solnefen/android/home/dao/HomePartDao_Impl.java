/*
 * Implements HomePartDao by running SQL against the RoomDatabase passed to the constructor, which
 * every method shares. Writes go through a reusable insertion adapter or a shared DELETE
 * statement, each inside its own transaction, while findBySessionId builds one HomePagePart per
 * cursor row. No call order is needed, since each method acquires and frees its own statement.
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

import app.solnefen.android.home.model.HomePagePart;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HomePartDao_Impl implements HomePartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomePagePart> __insertionAdapterOfHomePagePart;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release, which
   * deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomePartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePagePart = new EntityInsertionAdapter<HomePagePart>(__db) {
      @Override
      public String createQuery() {
        // Placeholders take localid, id, name, seq and session_id in that order; nullif(?, 0)
        // writes a localid of 0 as NULL, and OR ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `home_part`(`localid`,`id`,`name`,`seq`,`session_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePagePart value) {
        // localid is bound as a plain number with no null check, while each nullable field below
        // binds NULL instead of a value.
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
        if (value.getSeq() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSeq());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSessionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_part";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomePagePart> parts) {
    // Fails early when the caller is inside a suspending Room transaction, before the blocking
    // transaction below is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT once per element; if the second of three parts violates a constraint, the
      // exception skips setTransactionSuccessful and endTransaction rolls back the first as well.
      __insertionAdapterOfHomePagePart.insert(parts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement returns to reuse even when the delete throws.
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
  public List<HomePagePart> findBySessionId(final Integer sessionId) {
    final String _sql = "SELECT * FROM home_part WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sessionId binds NULL, and since session_id = NULL is never true in SQL, the result is
    // then an empty list rather than rows with a NULL session_id.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      // Sized from the row count; no match gives an empty list, never null.
      final List<HomePagePart> _result = new ArrayList<HomePagePart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomePagePart _item;
        _item = new HomePagePart();
        final int _tmpLocalid;
        // Read with getInt and no isNull check, unlike id, seq and session_id, which become null
        // when their column is NULL.
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.setSeq(_tmpSeq);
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
      _cursor.close();
      _statement.release();
    }
  }
}
