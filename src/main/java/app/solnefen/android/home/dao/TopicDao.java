package app.solnefen.android.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.solnefen.android.home.model.Topic;

import java.util.List;

/**
 * Room DAO for the topic table. findById returns null when no row has that id.
 */
@Dao
public interface TopicDao {

    /**
     * A null levelId matches no row, because level_id = NULL is never true.
     */
    @Query("SELECT * FROM topic WHERE level_id = :levelId")
    List<Topic> findByLevelId(Integer levelId);

    /**
     * Matches the server id, not localid. If several rows share the id, only the first is
     * returned.
     */
    @Query("SELECT * FROM topic WHERE id = :id")
    Topic findById(Integer id);

    @Insert
    void insertAll(List<Topic> topics);

    @Query("DELETE FROM topic")
    void deleteAll();

    /**
     * An id that matches no row changes nothing and does not throw.
     */
    @Query("UPDATE topic SET purchased = :purchased WHERE id = :id")
    void updatePurchase(Integer id, Boolean purchased);
}
