/*
 * Implements TopicDao with Room against the topic table. insertAll writes a batch of Topic rows in
 * one transaction, deleteAll empties the table, updatePurchase rewrites the purchased flag of rows
 * with a given id, and findByLevelId and findById turn rows back into Topic objects. The
 * constructor prepares one insertion adapter and two reusable statements on the shared
 * RoomDatabase; each write method acquires its statement, runs it inside a transaction and
 * releases it afterwards. The Boolean purchased field is stored as 1, 0 or NULL and read back with
 * any nonzero value meaning true.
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

import app.solnefen.android.home.model.Topic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TopicDao_Impl implements TopicDao {
  /**
   * Database that all queries and transactions run on; also handed to the adapter and both
   * statements so they compile against it.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter built once and reused by every insertAll call.
   */
  private final EntityInsertionAdapter<Topic> __insertionAdapterOfTopic;

  /**
   * Compiled DELETE kept for reuse; acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled UPDATE kept for reuse; its two parameters are rebound on every updatePurchase call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchase;

  public TopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopic = new EntityInsertionAdapter<Topic>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a localid of 0 as NULL so SQLite picks the key; a fresh Topic with
        // localid 0 becomes the next row id, while a nonzero localid is used as given and a clash
        // makes OR ABORT throw.
        return "INSERT OR ABORT INTO `topic`(`localid`,`authorityId`,`id`,`name`,`description`,`seq`,`level_id`,`amount`,`purchased`,`background_image_url`,`background_bucket_name`,`background_content_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Topic value) {
        // Positions 1 to 12 follow the column order in the INSERT text; background_content_id at
        // position 12 is filled from getBackgroundImageContentId.
        stmt.bindLong(1, value.getLocalid());
        if (value.getAuthorityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAuthorityId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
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
        if (value.getSeq() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSeq());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLevelId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAmount());
        }
        final Integer _tmp;
        // Boolean to integer: true binds 1, false binds 0 and null binds SQL NULL, so all three
        // states survive the round trip.
        _tmp = value.getPurchased() == null ? null : (value.getPurchased() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundBucketName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundBucketName());
        }
        if (value.getBackgroundImageContentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackgroundImageContentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM topic";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE topic SET purchased = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Topic> topics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of the batch.
      __insertionAdapterOfTopic.insert(topics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even if the delete throws.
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
    // purchased fills placeholder 1 and id fills placeholder 2, in the order they appear in the
    // UPDATE text; for example (7, true) runs SET purchased = 1 WHERE id = 7.
    _tmp = purchased == null ? null : (purchased ? 1 : 0);
    // A null purchased sets the column to NULL on matching rows, which reads back as a null
    // Boolean.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null id binds NULL, and id = NULL matches no row, so nothing is updated.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Updates every row whose id matches, possibly none; the affected-row count it returns is
      // not used, so a missing id raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePurchase.release(_stmt);
    }
  }

  @Override
  public List<Topic> findByLevelId(final Integer levelId) {
    // A null levelId binds NULL; level_id = NULL is never true, so the result is an empty list.
    final String _sql = "SELECT * FROM topic WHERE level_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (levelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name once before the loop; a missing column throws rather than
      // misreading a field.
      final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
      final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorityId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_bucket_name");
      final int _cursorIndexOfBackgroundImageContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_content_id");
      // Capacity comes from the row count; no match yields an empty list, not null.
      final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Topic _item;
        _item = new Topic();
        final int _tmpLocalid;
        // localid is read as a plain int; the nullable numeric columns below check isNull first so
        // a stored NULL stays null instead of becoming 0.
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _item.setLocalid(_tmpLocalid);
        final Long _tmpAuthorityId;
        if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
          _tmpAuthorityId = null;
        } else {
          // authorityId and amount are read with getLong, the other numbers with getInt, matching
          // the Long and Integer field types.
          _tmpAuthorityId = _cursor.getLong(_cursorIndexOfAuthorityId);
        }
        _item.setAuthorityId(_tmpAuthorityId);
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.setSeq(_tmpSeq);
        final Integer _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        }
        _item.setLevelId(_tmpLevelId);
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
        // Any nonzero integer reads as true: 1 or 2 gives true, 0 gives false and NULL gives null.
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _item.setPurchased(_tmpPurchased);
        final String _tmpBackgroundImageUrl;
        // getString returns null for a NULL column, so the text columns need no isNull check.
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundBucketName;
        _tmpBackgroundBucketName = _cursor.getString(_cursorIndexOfBackgroundBucketName);
        _item.setBackgroundBucketName(_tmpBackgroundBucketName);
        final String _tmpBackgroundImageContentId;
        _tmpBackgroundImageContentId = _cursor.getString(_cursorIndexOfBackgroundImageContentId);
        _item.setBackgroundImageContentId(_tmpBackgroundImageContentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even if building a Topic throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Topic findById(final Integer id) {
    // A null id binds NULL, which matches no row, so the method then returns null.
    final String _sql = "SELECT * FROM topic WHERE id = ?";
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
      final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorityId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_bucket_name");
      final int _cursorIndexOfBackgroundImageContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_content_id");
      final Topic _result;
      // Only the first row is read; if several rows share this id the rest are ignored, and with
      // no ORDER BY the query does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new Topic();
        final int _tmpLocalid;
        _tmpLocalid = _cursor.getInt(_cursorIndexOfLocalid);
        _result.setLocalid(_tmpLocalid);
        final Long _tmpAuthorityId;
        if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
          _tmpAuthorityId = null;
        } else {
          _tmpAuthorityId = _cursor.getLong(_cursorIndexOfAuthorityId);
        }
        _result.setAuthorityId(_tmpAuthorityId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _result.setSeq(_tmpSeq);
        final Integer _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        }
        _result.setLevelId(_tmpLevelId);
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
        // Same 1, 0 or NULL to Boolean mapping as in findByLevelId.
        _tmpPurchased = _tmp == null ? null : _tmp != 0;
        _result.setPurchased(_tmpPurchased);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundBucketName;
        _tmpBackgroundBucketName = _cursor.getString(_cursorIndexOfBackgroundBucketName);
        _result.setBackgroundBucketName(_tmpBackgroundBucketName);
        final String _tmpBackgroundImageContentId;
        _tmpBackgroundImageContentId = _cursor.getString(_cursorIndexOfBackgroundImageContentId);
        _result.setBackgroundImageContentId(_tmpBackgroundImageContentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
