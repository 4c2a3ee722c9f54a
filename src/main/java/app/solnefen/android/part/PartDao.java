/*
 * Room queries for the part table, keyed by session_id. findBySessionId has no ORDER BY, so
 * callers that need seq order must sort, and deleteAll removes every part of one session.
 */
package app.solnefen.android.part;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PartDao {
    @Query("SELECT * FROM part WHERE session_id = :session_id")
    List<Part> findBySessionId(int session_id);

    @Insert
    void insertAll(List<Part> parts);

    @Query("DELETE FROM part WHERE session_id = :session_id")
    void deleteAll(Integer session_id);

    @Delete
    void delete(Part part);
}
