/*
 * Room data access for the session table: reads the sessions of one topic, inserts a batch, and
 * deletes one row, one topic's rows or all rows.
 */
package app.solnefen.android.session;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SessionDao {

    @Query("SELECT * FROM session where topic_id = :topicId")
    List<Session> findByTopicId(int topicId);

    @Insert
    void insertAll(List<Session> all);

    @Delete
    void delete(Session item);

    @Query("delete from session where topic_id= :topicId")
    void deleteAll(Integer topicId);

    @Query("delete from session ")
    void deleteAll();

}
