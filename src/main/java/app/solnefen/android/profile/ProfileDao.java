/*
 * Room access to the profile table: read the stored profile, replace it on key conflict, or delete
 * every row.
 */
package app.solnefen.android.profile;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ProfileDao {

    @Query("SELECT * FROM profile")
    Profile find();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Profile profile);

    @Query("DELETE  FROM profile")
    void delete();

}
