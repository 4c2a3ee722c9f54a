package app.solnefen.android.home.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.solnefen.android.home.model.Quote;
import app.solnefen.android.home.model.QuoteType;

import java.util.List;

/**
 * Room DAO for the quote table; the type column holds the QuoteType name.
 */
@Dao
public interface QuoteDao {

    /**
     * Returns an empty list, never null, when no row has this type.
     */
    @Query("SELECT * FROM quote WHERE type = :type")
    List<Quote> findByType(QuoteType type);

    /**
     * All rows go in one transaction, so one failing row leaves none of the list inserted.
     */
    @Insert
    void insertAll(List<Quote> quotes);

    @Query("DELETE FROM quote")
    void deleteAll();
}
