/*
 * Declares the Room queries that save, read and delete stored progress for a session. The data is
 * one session-level row in session_progress_holder plus a list of part rows in
 * part_progress_holder, both keyed by session_id. Reads and deletes filter on session_id alone, so
 * the two tables are cleared by separate calls.
 */
package app.solnefen.android.progressholder;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.solnefen.android.progressholder.model.PartProgressHolder;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import java.util.List;

@Dao
public interface ProgressHolderDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertSessionProgressHolder(SessionProgressHolder sessionProgressHolder);

    /**
     * ABORT makes any constraint clash fail the whole call with an exception instead of replacing
     * or skipping rows.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAllPartProgressHolder(List<PartProgressHolder> partProgressHolders);

    @Query("delete from session_progress_holder where session_id = :sessionId")
    void deleteSessionProgressHolder(Long sessionId);

    @Query("delete from part_progress_holder where session_id = :sessionId")
    void deleteAllPartProgressHolder(Long sessionId);

    @Query("SELECT * FROM session_progress_holder where session_id = :sessionId")
    SessionProgressHolder findSessionProgressHolderBySessionId(Long sessionId);

    @Query("SELECT * FROM part_progress_holder where session_id= :sessionId")
    List<PartProgressHolder> findPartProgressHolderBySessionId(Long sessionId);
}
