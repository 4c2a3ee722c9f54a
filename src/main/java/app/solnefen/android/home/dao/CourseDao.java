package app.solnefen.android.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.solnefen.android.home.model.Course;

import java.util.List;

/**
 * Room DAO for the course table. findById returns null when no row has that id.
 */
@Dao
public interface CourseDao {

    /**
     * An empty table gives an empty list.
     */
    @Query("SELECT * FROM course")
    List<Course> findAll();

    @Query("SELECT * FROM course WHERE id = :id")
    Course findById(Integer id);

    @Insert
    void insertAll(List<Course> courses);

    @Query("DELETE FROM course")
    void deleteAll();

    /**
     * A null id matches no row, because id = NULL is never true in SQL, so the update changes
     * nothing.
     */
    @Query("UPDATE course SET purchased = :purchased WHERE id = :id")
    void updatePurchase(Integer id, Boolean purchased);
}
