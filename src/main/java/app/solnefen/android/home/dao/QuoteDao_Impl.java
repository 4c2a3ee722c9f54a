/*
 * Implements QuoteDao with Room against the quote table. insertAll writes a list of Quote rows in
 * one transaction, deleteAll empties the table, and findByType reads back every row whose type
 * column equals the converted QuoteType. The constructor builds one insertion adapter and one
 * reusable delete statement, both tied to the same RoomDatabase that each method runs on.
 * QuoteType crosses the table as a string through Converter in both directions, so writes and
 * reads depend on the same conversion.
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

import app.solnefen.android.common.util.Converter;
import app.solnefen.android.home.model.Quote;
import app.solnefen.android.home.model.QuoteType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QuoteDao_Impl implements QuoteDao {
  /**
   * Database that every statement and query here runs on; also handed to the adapter and shared
   * statement so they compile against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Quote> __insertionAdapterOfQuote;

  /**
   * Compiled DELETE kept for reuse; each deleteAll acquires it and gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuote = new EntityInsertionAdapter<Quote>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a localid of 0 as NULL, so SQLite assigns the key itself; a new Quote
        // with localid 0 gets the next row id. A nonzero localid is inserted as given, and a clash
        // with an existing key makes OR ABORT throw.
        return "INSERT OR ABORT INTO `quote`(`localid`,`id`,`text`,`text_color`,`background_image_url`,`background_color`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quote value) {
        // Parameter positions 1 to 7 follow the column list in the INSERT text, so the two must
        // change together.
        stmt.bindLong(1, value.getLocalid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTextColor());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        final String _tmp;
        // The type is stored as whatever string Converter returns; a null result is bound as SQL
        // NULL.
        _tmp = Converter.fromQuoteType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quote";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Quote> quotes) {
    // Room's check that throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in inside one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole list, so a batch of 3 whose third row
      // clashes leaves none stored.
      __insertionAdapterOfQuote.insert(quotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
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
  public List<Quote> findByType(final QuoteType type) {
    // A null type binds NULL, and type = NULL is never true in SQL, so such a call returns an
    // empty list rather than rows with a NULL type.
    final String _sql = "SELECT * FROM quote WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = Converter.fromQuoteType(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the row count; no match gives an empty list, never null.
      final List<Quote> _result = new ArrayList<Quote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Quote _item;
        _item = new Quote();
        final int _tmpLocalid;
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Integer _tmpId;
        // id is checked for NULL first so a stored NULL comes back as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        _item.setTextColor(_tmpTextColor);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        _item.setBackgroundColor(_tmpBackgroundColor);
        final QuoteType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // The stored string goes back through Converter, the reverse of the bind step.
        _tmpType = Converter.toQuoteType(_tmp_1);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
