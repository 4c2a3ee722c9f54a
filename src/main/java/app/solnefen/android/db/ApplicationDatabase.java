/*
 * Room database that gives access to stored data through one accessor per DAO: certificates,
 * courses, quotes, levels, topics, profile, parts, sessions, home parts, week days and progress
 * holders.
 */
package app.solnefen.android.db;

import androidx.room.RoomDatabase;

import app.solnefen.android.certificate.CertificateDao;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.part.PartDao;
import app.solnefen.android.profile.ProfileDao;
import app.solnefen.android.profile.WeekDayDao;
import app.solnefen.android.progressholder.ProgressHolderDao;
import app.solnefen.android.session.SessionDao;

/**
 * Abstract because Room supplies the concrete class, which AppModule builds with
 * Room.databaseBuilder; callers reach the tables only through these accessors.
 */
public abstract class ApplicationDatabase extends RoomDatabase {

  public abstract CertificateDao certificateDao();

  public abstract CourseDao courseDao();

  public abstract QuoteDao quoteDao();

  public abstract LevelDao levelDao();

  public abstract TopicDao topicDao();

  public abstract ProfileDao profileDao();

  public abstract PartDao partDao();

  public abstract SessionDao sessionDao();

  public abstract HomePartDao homePartDao();

  public abstract WeekDayDao weekDayDao();

  public abstract ProgressHolderDao progressHolderDao();

}
