/*
 * Room access to the certificate table: insert a row, delete a row by its key, and fetch the row
 * for a course id, which is null when no row matches.
 */
package app.solnefen.android.certificate;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface CertificateDao {
    @Insert
    void insert(Certificate certificate);

    @Delete
    void delete(Certificate certificate);

    @Query("SELECT * FROM certificate where course_id= :courseId")
    Certificate findByCourseId(int courseId);
}
