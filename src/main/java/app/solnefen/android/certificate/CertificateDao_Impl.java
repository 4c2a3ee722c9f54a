/*
 * Implements CertificateDao against the certificate table of a RoomDatabase. insert and delete
 * each run their adapter inside a transaction that is marked successful only after the statement
 * finishes, so a throw ends it without commit. findByCourseId binds the course id to a pooled
 * query and reads the first row into a new Certificate. It closes the cursor and releases the
 * query even when reading fails. Nullable columns map to null fields, and is_passed is stored as
 * 1, 0 or NULL.
 */
package app.solnefen.android.certificate;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CertificateDao_Impl implements CertificateDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Certificate> __insertionAdapterOfCertificate;
    private final EntityDeletionOrUpdateAdapter<Certificate> __deletionAdapterOfCertificate;

    public CertificateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCertificate = new EntityInsertionAdapter<Certificate>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds a localid of 0 as NULL, so the database can pick the key; any
                // other localid is inserted as given. OR ABORT makes a clash on an existing key
                // fail the insert.
                return "INSERT OR ABORT INTO `certificate`(`localid`,`certificate_number`,`is_passed`,`course_name`,`user_name`,`course_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Certificate value) {
                // Placeholders are bound in the column order of the query above; changing one
                // order without the other would put values in the wrong columns.
                stmt.bindLong(1, value.getLocalid());
                if (value.getCertificateNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCertificateNumber());
                }
                final Integer _tmp;
                // Maps true to 1, false to 0 and null to NULL.
                _tmp = value.getPassed() == null ? null : (value.getPassed() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getCourseName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCourseName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserName());
                }
                if (value.getCourseId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCourseId());
                }
            }
        };
        this.__deletionAdapterOfCertificate = new EntityDeletionOrUpdateAdapter<Certificate>(__db) {
            @Override
            public String createQuery() {
                // Only localid identifies the row, so a Certificate whose localid matches no
                // stored row deletes nothing.
                return "DELETE FROM `certificate` WHERE `localid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Certificate value) {
                stmt.bindLong(1, value.getLocalid());
            }
        };
    }

    @Override
    public void insert(final Certificate certificate) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCertificate.insert(certificate);
            // Reached only if the insert did not throw; endTransaction in the finally block
            // commits only when this was set.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Certificate certificate) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE; finding no matching row is not an error.
            __deletionAdapterOfCertificate.handle(certificate);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Certificate findByCourseId(final int courseId) {
        final String _sql = "SELECT * FROM certificate where course_id= ?";
        // Takes a query with one argument slot from Room's pool; the release in the finally block
        // returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Indexes are looked up by column name once, so the column order of SELECT * does not
            // matter; a missing column throws.
            final int _cursorIndexOfLocalid = CursorUtil.getColumnIndexOrThrow(_cursor, "localid");
            final int _cursorIndexOfCertificateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate_number");
            final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passed");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final Certificate _result;
            // Only the first matching row is read. Further rows for the same course id are
            // ignored, and an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new Certificate();
                _result.setLocalid(_cursor.getInt(_cursorIndexOfLocalid));
                final Integer _tmpCertificateNumber;
                if (_cursor.isNull(_cursorIndexOfCertificateNumber)) {
                    _tmpCertificateNumber = null;
                } else {
                    _tmpCertificateNumber = _cursor.getInt(_cursorIndexOfCertificateNumber);
                }
                _result.setCertificateNumber(_tmpCertificateNumber);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPassed)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPassed);
                }
                final Boolean _tmpPassed;
                // Any non-zero stored value reads as true: 1 gives true, 0 gives false and NULL
                // gives null.
                _tmpPassed = _tmp == null ? null : _tmp != 0;
                _result.setPassed(_tmpPassed);
                _result.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
                _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                final Integer _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                }
                _result.setCourseId(_tmpCourseId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether reading succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
