/*
 * Room access to the week_day table, with three operations: bulk insert, delete every row, and
 * read every row.
 */
package app.solnefen.android.profile;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WeekDayDao {
  @Insert
  void insertAll(final List<WeekDay> weekDays);

  @Query("delete from week_day")
  void deleteAll();

  @Query("SELECT * FROM week_day ")
  List<WeekDay> findAll();
}
