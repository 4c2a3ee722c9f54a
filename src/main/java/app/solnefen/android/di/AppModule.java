/*
 * App-wide Dagger providers: each one takes the bound Application and derives the context, the
 * service call or the Room database from it.
 */
package app.solnefen.android.di;

import android.content.Context;

import androidx.room.Room;

import app.solnefen.android.Application;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;

import dagger.Provides;

@dagger.Module
public class AppModule {

  /**
   * File name that Room stores the database under.
   */
  public static final String DATABASE_NAME = "plus_planet_db";

  @Provides Context provideContext(Application application) {
    return application.getApplicationContext();
  }

  @Provides
  ServiceCall provideNetworkCall(Application application) {
    return new ServiceCall(application.getSession());
  }

  @Provides
  ApplicationDatabase provideApplicationDatabase(Application application) {
    // On a schema version change with no migration, Room drops and recreates the tables instead of
    // failing, so stored rows are lost.
    return Room.databaseBuilder(application, ApplicationDatabase.class, DATABASE_NAME)
        .fallbackToDestructiveMigration()
        .build();
  }

}
