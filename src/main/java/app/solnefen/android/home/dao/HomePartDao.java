package app.solnefen.android.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.solnefen.android.home.model.HomePagePart;

import java.util.List;

/**
 * Room DAO for the home_part table, the parts listed under each session of the home page.
 */
@Dao
public interface HomePartDao {

    /**
     * There is no ORDER BY, so list order is not fixed. A null sessionId returns an empty list.
     */
    @Query("SELECT * FROM home_part WHERE session_id = :sessionId")
    List<HomePagePart> findBySessionId(Integer sessionId);

    @Insert
    void insertAll(List<HomePagePart> parts);

    @Query("DELETE FROM home_part")
    void deleteAll();
}
