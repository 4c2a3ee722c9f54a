package app.solnefen.android.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.solnefen.android.home.model.Level;

import java.util.List;

/**
 * Room DAO for the level table. findById returns null when no row has that id.
 */
@Dao
public interface LevelDao {

    /**
     * A null courseId gives an empty list, since course_id = NULL is never true. Row order is not
     * fixed.
     */
    @Query("SELECT * FROM level WHERE course_id = :courseId")
    List<Level> findByCourseId(Integer courseId);

    @Query("SELECT * FROM level WHERE id = :id")
    Level findById(Integer id);

    @Insert
    void insertAll(List<Level> levels);

    @Query("DELETE FROM level")
    void deleteAll();

    @Query("UPDATE level SET purchased = :purchased WHERE id = :id")
    void updatePurchase(Integer id, Boolean purchased);
}
