/*
 * Defines the schema of a local SQLite store with twelve tables (topic, level, course, session,
 * part, profile, week_day, two progress tables, quote, certificate, home_part) and hands out
 * data-access objects that work on it. createOpenHelper wraps a delegate whose callbacks the Room
 * library calls at set moments: createAllTables on a fresh file, validateMigration after
 * migrations to compare each live table with the expected columns, and onOpen to bind the open
 * database and start change tracking. createInvalidationTracker lists the same twelve table names,
 * so observers hear about writes to any of them. clearAllTables empties every table in one
 * transaction, then checkpoints and compacts the file. Each DAO getter builds its implementation
 * on first use and caches it in a volatile field, with the instance lock guarding creation.
 */
package app.solnefen.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.solnefen.android.certificate.CertificateDao;
import app.solnefen.android.certificate.CertificateDao_Impl;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.CourseDao_Impl;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.HomePartDao_Impl;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.LevelDao_Impl;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.QuoteDao_Impl;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.home.dao.TopicDao_Impl;
import app.solnefen.android.part.PartDao;
import app.solnefen.android.part.PartDao_Impl;
import app.solnefen.android.profile.ProfileDao;
import app.solnefen.android.profile.ProfileDao_Impl;
import app.solnefen.android.profile.WeekDayDao;
import app.solnefen.android.profile.WeekDayDao_Impl;
import app.solnefen.android.progressholder.ProgressHolderDao;
import app.solnefen.android.progressholder.ProgressHolderDao_Impl;
import app.solnefen.android.session.SessionDao;
import app.solnefen.android.session.SessionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind ApplicationDatabase. The schema text in createAllTables, the expected
 * TableInfo in validateMigration and the table list in createInvalidationTracker describe the same
 * twelve tables. A maintainer who changes one of them must change the others to match, or opening
 * or migrating the database fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  // Holds a cached DAO. It is volatile so the unlocked null check in topicDao sees either null or
  // a fully built instance, never a half-built one. Each of the eleven fields below follows the
  // same rule and is written only inside a synchronized(this) block.
  private volatile TopicDao _topicDao;

  private volatile LevelDao _levelDao;

  private volatile SessionDao _sessionDao;

  private volatile CourseDao _courseDao;

  private volatile QuoteDao _quoteDao;

  private volatile HomePartDao _homePartDao;

  private volatile ProgressHolderDao _progressHolderDao;

  private volatile PartDao _partDao;

  private volatile ProfileDao _profileDao;

  private volatile WeekDayDao _weekDayDao;

  // Last cached DAO. Nothing here resets these fields to null, so once a DAO is built it stays
  // bound to this database instance for the life of the object.
  private volatile CertificateDao _certificateDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The returned helper is
  // not opened yet; the callbacks in the delegate run later, when a readable or writable database
  // is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 33 and two identity hashes. RoomOpenHelper compares the
    // version stored in the file with 33 to choose between create, migrate or plain open. It also
    // checks the hash row in room_master_table so that a file written for a different schema is
    // not opened silently.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(33) {
      // Runs only for a brand-new file, or after dropAllTables during a destructive rebuild.
      // CREATE TABLE IF NOT EXISTS leaves an existing table untouched. A table that already exists
      // with other columns is therefore not altered here; validateMigration catches that case
      // instead.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // INTEGER PRIMARY KEY makes localid an alias of the SQLite rowid. AUTOINCREMENT keeps row
        // ids from being reused after deletes, because SQLite tracks the highest value used in
        // sqlite_sequence. The same pattern recurs in every table below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authorityId` INTEGER, `id` INTEGER, `name` TEXT, `description` TEXT, `seq` INTEGER, `level_id` INTEGER, `amount` INTEGER, `purchased` INTEGER, `background_image_url` TEXT, `background_bucket_name` TEXT, `background_content_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `authorityId` INTEGER, `name` TEXT, `description` TEXT, `level_number` INTEGER, `course_id` INTEGER, `purchased` INTEGER, `text_color` TEXT, `color` TEXT, `amount` INTEGER, `background_image_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `authorityId` INTEGER, `name` TEXT, `description` TEXT, `course_number` INTEGER, `language_id` INTEGER, `amount` INTEGER, `purchased` INTEGER, `color` TEXT, `text_color` TEXT, `background_image_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, `description` TEXT, `seq` INTEGER, `topic_id` INTEGER, `background_image_url` TEXT, `background_bucket_name` TEXT, `background_content_id` TEXT, `color` TEXT, `text_color` TEXT, `week` INTEGER, `day` INTEGER)");
        // Unlike topic, level or course, localId here has no NOT NULL. validateMigration expects
        // notNull false for this column, so adding NOT NULL in a migration would make the
        // comparison fail. Inserting a null localId still gets an automatic value, because the
        // column aliases the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `part` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `description` TEXT, `seq` INTEGER, `is_optional` INTEGER, `type` TEXT, `color` TEXT, `text_color` TEXT, `content` TEXT, `session_id` INTEGER)");
        // The id column here is TEXT, while every other table stores id as INTEGER. Every column
        // of this 28-column CREATE must match the 28 entries in _columnsProfile by exact name and
        // type, including current_topic_amout as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `phone_number` TEXT, `name` TEXT, `profile_image_url` TEXT, `current_day` TEXT, `current_week` TEXT, `greeting` TEXT, `quote` TEXT, `total_spent_time` TEXT, `total_remaining_time` TEXT, `current_course_name` TEXT, `current_course_id` INTEGER, `current_level_name` TEXT, `current_level_id` INTEGER, `current_topic_name` TEXT, `current_topic_id` INTEGER, `current_session_name` TEXT, `current_session_id` INTEGER, `current_part_name` TEXT, `current_part_id` INTEGER, `current_part_type` TEXT, `authorized` INTEGER, `current_topic_amout` INTEGER, `current_topic_description` TEXT, `current_topic_background_image_url` TEXT, `current_topic_color` TEXT, `current_topic_text_color` TEXT)");
        // Flat table that repeats part, session, topic, level and course fields in one row. Any
        // change to its 24 columns must be mirrored in _columnsWeekDay.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `week_day` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `part_id` INTEGER, `part_name` TEXT, `part_type` TEXT, `session_id` INTEGER, `session_name` TEXT, `session_default_duration` INTEGER, `day` INTEGER, `week` INTEGER, `topic_id` INTEGER, `topic_name` TEXT, `level_id` INTEGER, `level_name` TEXT, `course_id` INTEGER, `course_name` TEXT, `authorized` INTEGER, `remaining_time` TEXT, `seq` INTEGER, `topic_description` TEXT, `topic_background_url` TEXT, `topic_amount` INTEGER, `topic_text_color` TEXT, `topic_color` TEXT, `spent_time` TEXT)");
        // Durations and total_spent_time are INTEGER here, whereas the profile and week_day time
        // columns are TEXT. Code reading both must convert between the two forms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `part_progress_holder` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `part_id` INTEGER, `part_name` TEXT, `part_type` TEXT, `session_name` TEXT, `session_id` INTEGER, `done` INTEGER, `default_duration` INTEGER, `minimum_duration` INTEGER, `remaining_duration` INTEGER, `total_spent_time` INTEGER, `answers` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_progress_holder` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_id` INTEGER, `topic_name` TEXT, `session_id` INTEGER, `session_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `default_duration` INTEGER, `remaining_duration` INTEGER, `total_spent_time` INTEGER, `done` INTEGER, `step_count` INTEGER, `current_step` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quote` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `text` TEXT, `text_color` TEXT, `background_image_url` TEXT, `background_color` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `certificate` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `certificate_number` INTEGER, `is_passed` INTEGER, `course_name` TEXT, `user_name` TEXT, `course_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_part` (`localid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, `seq` INTEGER, `session_id` INTEGER)");
        // Bookkeeping table that the library reads on open to check that the file matches this
        // schema. It is created last, so it only exists once the schema tables above were created
        // without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses a single fixed row id with INSERT OR REPLACE, so repeated creation overwrites the
        // one hash row rather than adding rows. The hash literal must stay equal to the first hash
        // passed to RoomOpenHelper below, or the identity check fails on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0346a76428f3e3f037ae73ef44c85a0e')");
      }

      // Drops the same twelve tables that createAllTables creates. room_master_table is left in
      // place, and the INSERT OR REPLACE in createAllTables refreshes its row when the tables are
      // rebuilt. IF EXISTS lets this run on a file where only some of the tables were ever
      // created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `topic`");
        _db.execSQL("DROP TABLE IF EXISTS `level`");
        _db.execSQL("DROP TABLE IF EXISTS `course`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `part`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `week_day`");
        _db.execSQL("DROP TABLE IF EXISTS `part_progress_holder`");
        _db.execSQL("DROP TABLE IF EXISTS `session_progress_holder`");
        _db.execSQL("DROP TABLE IF EXISTS `quote`");
        _db.execSQL("DROP TABLE IF EXISTS `certificate`");
        _db.execSQL("DROP TABLE IF EXISTS `home_part`");
      }

      // Runs after createAllTables on first creation only, not on later opens. It forwards to
      // every callback registered on the builder, in order. A null mCallbacks means none were
      // registered, and the loop is skipped.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Reads size once before the loop, so a callback that adds to the list during iteration
          // does not extend this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after create or migrate.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle before anything else in this method. The invalidation tracker and user
        // callbacks may rely on the database being reachable through this instance.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection so writes to the tables listed in
        // createInvalidationTracker can be detected. Callbacks run only after this, so queries
        // they start are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes FTS content-sync triggers so they do not fire while
      // tables are being rewritten. No FTS tables are declared here (the shadow-table map is
      // empty), so the call has nothing of this schema to act on.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty; after migrating there are no FTS triggers to recreate and no other
      // post-step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations have brought the file to version 33. For each table it builds the
      // expected TableInfo, reads the live one with TableInfo.read, and throws on the first
      // mismatch. Tables are checked in the same order as in createAllTables, so the error always
      // names the first table that fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count, twelve for topic, so filling the map does not
        // trigger a rehash. The other tables follow the same sizing.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, declared type, notNull and primary-key position. Here
        // localid is NOT NULL and is the first, and only, key column. Every other column is
        // nullable with position 0, meaning it is not part of the key.
        _columnsTopic.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsTopic.put("authorityId", new TableInfo.Column("authorityId", "INTEGER", false, 0));
        _columnsTopic.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTopic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTopic.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTopic.put("seq", new TableInfo.Column("seq", "INTEGER", false, 0));
        _columnsTopic.put("level_id", new TableInfo.Column("level_id", "INTEGER", false, 0));
        _columnsTopic.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsTopic.put("purchased", new TableInfo.Column("purchased", "INTEGER", false, 0));
        _columnsTopic.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsTopic.put("background_bucket_name", new TableInfo.Column("background_bucket_name", "TEXT", false, 0));
        _columnsTopic.put("background_content_id", new TableInfo.Column("background_content_id", "TEXT", false, 0));
        // Empty sets state that topic must have no foreign keys and no indices. An index added by
        // a migration would appear in the read TableInfo and break equality.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        // Reads the live column, key and index layout of the table from the open database, so the
        // comparison is against what the migration actually produced.
        final TableInfo _existingTopic = TableInfo.read(_db, "topic");
        // Equality here covers table name, columns (name, type affinity, notNull, key position),
        // foreign keys and indices. For example, a topic table whose amount column was created as
        // TEXT fails this check.
        if (!_infoTopic.equals(_existingTopic)) {
          // Fails the open rather than letting queries run against a mismatched table. The message
          // prints both expected and found layouts so the differing column can be spotted.
          throw new IllegalStateException("Migration didn't properly handle topic(app.solnefen.android.home.model.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // Same columns as topic's set for name, description, amount, purchased and
        // background_image_url, but with level_number, course_id and color fields. Map insertion
        // order does not matter, because columns are compared by name.
        final HashMap<String, TableInfo.Column> _columnsLevel = new HashMap<String, TableInfo.Column>(12);
        _columnsLevel.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsLevel.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsLevel.put("authorityId", new TableInfo.Column("authorityId", "INTEGER", false, 0));
        _columnsLevel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLevel.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLevel.put("level_number", new TableInfo.Column("level_number", "INTEGER", false, 0));
        _columnsLevel.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 0));
        _columnsLevel.put("purchased", new TableInfo.Column("purchased", "INTEGER", false, 0));
        _columnsLevel.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsLevel.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsLevel.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsLevel.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevel = new TableInfo("level", _columnsLevel, _foreignKeysLevel, _indicesLevel);
        final TableInfo _existingLevel = TableInfo.read(_db, "level");
        if (!_infoLevel.equals(_existingLevel)) {
          throw new IllegalStateException("Migration didn't properly handle level(app.solnefen.android.home.model.Level).\n"
                  + " Expected:\n" + _infoLevel + "\n"
                  + " Found:\n" + _existingLevel);
        }
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(12);
        _columnsCourse.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsCourse.put("authorityId", new TableInfo.Column("authorityId", "INTEGER", false, 0));
        _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourse.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCourse.put("course_number", new TableInfo.Column("course_number", "INTEGER", false, 0));
        _columnsCourse.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0));
        _columnsCourse.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsCourse.put("purchased", new TableInfo.Column("purchased", "INTEGER", false, 0));
        _columnsCourse.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsCourse.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsCourse.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "course");
        if (!_infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle course(app.solnefen.android.home.model.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // Thirteen columns: the session table adds week and day on top of topic-style fields. The
        // expected map must list exactly these thirteen; an extra column in the file also causes a
        // mismatch.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(13);
        _columnsSession.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsSession.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSession.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSession.put("seq", new TableInfo.Column("seq", "INTEGER", false, 0));
        _columnsSession.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", false, 0));
        _columnsSession.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsSession.put("background_bucket_name", new TableInfo.Column("background_bucket_name", "TEXT", false, 0));
        _columnsSession.put("background_content_id", new TableInfo.Column("background_content_id", "TEXT", false, 0));
        _columnsSession.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsSession.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsSession.put("week", new TableInfo.Column("week", "INTEGER", false, 0));
        _columnsSession.put("day", new TableInfo.Column("day", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (!_infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle session(app.solnefen.android.session.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // The part table holds eleven columns, with content as TEXT.
        final HashMap<String, TableInfo.Column> _columnsPart = new HashMap<String, TableInfo.Column>(11);
        // notNull is false to match the CREATE statement, which omits NOT NULL on localId. A
        // migration that rebuilt part with NOT NULL would fail here even though the column still
        // auto-assigns values.
        _columnsPart.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsPart.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsPart.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPart.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPart.put("seq", new TableInfo.Column("seq", "INTEGER", false, 0));
        _columnsPart.put("is_optional", new TableInfo.Column("is_optional", "INTEGER", false, 0));
        _columnsPart.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPart.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsPart.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsPart.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPart.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPart = new TableInfo("part", _columnsPart, _foreignKeysPart, _indicesPart);
        final TableInfo _existingPart = TableInfo.read(_db, "part");
        if (!_infoPart.equals(_existingPart)) {
          throw new IllegalStateException("Migration didn't properly handle part(app.solnefen.android.part.Part).\n"
                  + " Expected:\n" + _infoPart + "\n"
                  + " Found:\n" + _existingPart);
        }
        // Profile is the widest table, with 28 columns. It mixes TEXT time and position fields
        // (current_day, current_week) with INTEGER ids for the current course, level, topic,
        // session and part.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(28);
        _columnsProfile.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsProfile.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", false, 0));
        _columnsProfile.put("current_day", new TableInfo.Column("current_day", "TEXT", false, 0));
        _columnsProfile.put("current_week", new TableInfo.Column("current_week", "TEXT", false, 0));
        _columnsProfile.put("greeting", new TableInfo.Column("greeting", "TEXT", false, 0));
        _columnsProfile.put("quote", new TableInfo.Column("quote", "TEXT", false, 0));
        _columnsProfile.put("total_spent_time", new TableInfo.Column("total_spent_time", "TEXT", false, 0));
        _columnsProfile.put("total_remaining_time", new TableInfo.Column("total_remaining_time", "TEXT", false, 0));
        _columnsProfile.put("current_course_name", new TableInfo.Column("current_course_name", "TEXT", false, 0));
        _columnsProfile.put("current_course_id", new TableInfo.Column("current_course_id", "INTEGER", false, 0));
        _columnsProfile.put("current_level_name", new TableInfo.Column("current_level_name", "TEXT", false, 0));
        _columnsProfile.put("current_level_id", new TableInfo.Column("current_level_id", "INTEGER", false, 0));
        _columnsProfile.put("current_topic_name", new TableInfo.Column("current_topic_name", "TEXT", false, 0));
        _columnsProfile.put("current_topic_id", new TableInfo.Column("current_topic_id", "INTEGER", false, 0));
        _columnsProfile.put("current_session_name", new TableInfo.Column("current_session_name", "TEXT", false, 0));
        _columnsProfile.put("current_session_id", new TableInfo.Column("current_session_id", "INTEGER", false, 0));
        _columnsProfile.put("current_part_name", new TableInfo.Column("current_part_name", "TEXT", false, 0));
        _columnsProfile.put("current_part_id", new TableInfo.Column("current_part_id", "INTEGER", false, 0));
        _columnsProfile.put("current_part_type", new TableInfo.Column("current_part_type", "TEXT", false, 0));
        _columnsProfile.put("authorized", new TableInfo.Column("authorized", "INTEGER", false, 0));
        // The expected name is current_topic_amout, spelled as in the CREATE statement. A
        // migration that named the column otherwise would make this table fail validation.
        _columnsProfile.put("current_topic_amout", new TableInfo.Column("current_topic_amout", "INTEGER", false, 0));
        _columnsProfile.put("current_topic_description", new TableInfo.Column("current_topic_description", "TEXT", false, 0));
        _columnsProfile.put("current_topic_background_image_url", new TableInfo.Column("current_topic_background_image_url", "TEXT", false, 0));
        _columnsProfile.put("current_topic_color", new TableInfo.Column("current_topic_color", "TEXT", false, 0));
        _columnsProfile.put("current_topic_text_color", new TableInfo.Column("current_topic_text_color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle profile(app.solnefen.android.profile.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // week_day uses a nullable localId like part and profile. Its 24 columns must match the
        // CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsWeekDay = new HashMap<String, TableInfo.Column>(24);
        _columnsWeekDay.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsWeekDay.put("part_id", new TableInfo.Column("part_id", "INTEGER", false, 0));
        _columnsWeekDay.put("part_name", new TableInfo.Column("part_name", "TEXT", false, 0));
        _columnsWeekDay.put("part_type", new TableInfo.Column("part_type", "TEXT", false, 0));
        _columnsWeekDay.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        _columnsWeekDay.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0));
        _columnsWeekDay.put("session_default_duration", new TableInfo.Column("session_default_duration", "INTEGER", false, 0));
        _columnsWeekDay.put("day", new TableInfo.Column("day", "INTEGER", false, 0));
        _columnsWeekDay.put("week", new TableInfo.Column("week", "INTEGER", false, 0));
        _columnsWeekDay.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", false, 0));
        _columnsWeekDay.put("topic_name", new TableInfo.Column("topic_name", "TEXT", false, 0));
        _columnsWeekDay.put("level_id", new TableInfo.Column("level_id", "INTEGER", false, 0));
        _columnsWeekDay.put("level_name", new TableInfo.Column("level_name", "TEXT", false, 0));
        _columnsWeekDay.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 0));
        _columnsWeekDay.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsWeekDay.put("authorized", new TableInfo.Column("authorized", "INTEGER", false, 0));
        _columnsWeekDay.put("remaining_time", new TableInfo.Column("remaining_time", "TEXT", false, 0));
        _columnsWeekDay.put("seq", new TableInfo.Column("seq", "INTEGER", false, 0));
        _columnsWeekDay.put("topic_description", new TableInfo.Column("topic_description", "TEXT", false, 0));
        _columnsWeekDay.put("topic_background_url", new TableInfo.Column("topic_background_url", "TEXT", false, 0));
        _columnsWeekDay.put("topic_amount", new TableInfo.Column("topic_amount", "INTEGER", false, 0));
        _columnsWeekDay.put("topic_text_color", new TableInfo.Column("topic_text_color", "TEXT", false, 0));
        _columnsWeekDay.put("topic_color", new TableInfo.Column("topic_color", "TEXT", false, 0));
        _columnsWeekDay.put("spent_time", new TableInfo.Column("spent_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeekDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeekDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeekDay = new TableInfo("week_day", _columnsWeekDay, _foreignKeysWeekDay, _indicesWeekDay);
        final TableInfo _existingWeekDay = TableInfo.read(_db, "week_day");
        if (!_infoWeekDay.equals(_existingWeekDay)) {
          throw new IllegalStateException("Migration didn't properly handle week_day(app.solnefen.android.profile.WeekDay).\n"
                  + " Expected:\n" + _infoWeekDay + "\n"
                  + " Found:\n" + _existingWeekDay);
        }
        // Same localid rule as topic: NOT NULL and key position 1. The answers column is the only
        // TEXT payload, beside the INTEGER duration and done fields.
        final HashMap<String, TableInfo.Column> _columnsPartProgressHolder = new HashMap<String, TableInfo.Column>(12);
        _columnsPartProgressHolder.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsPartProgressHolder.put("part_id", new TableInfo.Column("part_id", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("part_name", new TableInfo.Column("part_name", "TEXT", false, 0));
        _columnsPartProgressHolder.put("part_type", new TableInfo.Column("part_type", "TEXT", false, 0));
        _columnsPartProgressHolder.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0));
        _columnsPartProgressHolder.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("done", new TableInfo.Column("done", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("default_duration", new TableInfo.Column("default_duration", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("minimum_duration", new TableInfo.Column("minimum_duration", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("remaining_duration", new TableInfo.Column("remaining_duration", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("total_spent_time", new TableInfo.Column("total_spent_time", "INTEGER", false, 0));
        _columnsPartProgressHolder.put("answers", new TableInfo.Column("answers", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartProgressHolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartProgressHolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartProgressHolder = new TableInfo("part_progress_holder", _columnsPartProgressHolder, _foreignKeysPartProgressHolder, _indicesPartProgressHolder);
        final TableInfo _existingPartProgressHolder = TableInfo.read(_db, "part_progress_holder");
        if (!_infoPartProgressHolder.equals(_existingPartProgressHolder)) {
          throw new IllegalStateException("Migration didn't properly handle part_progress_holder(app.solnefen.android.progressholder.model.PartProgressHolder).\n"
                  + " Expected:\n" + _infoPartProgressHolder + "\n"
                  + " Found:\n" + _existingPartProgressHolder);
        }
        // session_progress_holder stores start_time and end_time as INTEGER. It also has
        // step_count and current_step, which part_progress_holder lacks.
        final HashMap<String, TableInfo.Column> _columnsSessionProgressHolder = new HashMap<String, TableInfo.Column>(13);
        _columnsSessionProgressHolder.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsSessionProgressHolder.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("topic_name", new TableInfo.Column("topic_name", "TEXT", false, 0));
        _columnsSessionProgressHolder.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0));
        _columnsSessionProgressHolder.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("default_duration", new TableInfo.Column("default_duration", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("remaining_duration", new TableInfo.Column("remaining_duration", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("total_spent_time", new TableInfo.Column("total_spent_time", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("done", new TableInfo.Column("done", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("step_count", new TableInfo.Column("step_count", "INTEGER", false, 0));
        _columnsSessionProgressHolder.put("current_step", new TableInfo.Column("current_step", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionProgressHolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionProgressHolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionProgressHolder = new TableInfo("session_progress_holder", _columnsSessionProgressHolder, _foreignKeysSessionProgressHolder, _indicesSessionProgressHolder);
        final TableInfo _existingSessionProgressHolder = TableInfo.read(_db, "session_progress_holder");
        if (!_infoSessionProgressHolder.equals(_existingSessionProgressHolder)) {
          throw new IllegalStateException("Migration didn't properly handle session_progress_holder(app.solnefen.android.progressholder.model.SessionProgressHolder).\n"
                  + " Expected:\n" + _infoSessionProgressHolder + "\n"
                  + " Found:\n" + _existingSessionProgressHolder);
        }
        // The quote table has seven columns; background_color and type are TEXT.
        final HashMap<String, TableInfo.Column> _columnsQuote = new HashMap<String, TableInfo.Column>(7);
        _columnsQuote.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsQuote.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsQuote.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsQuote.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsQuote.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsQuote.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0));
        _columnsQuote.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuote = new TableInfo("quote", _columnsQuote, _foreignKeysQuote, _indicesQuote);
        final TableInfo _existingQuote = TableInfo.read(_db, "quote");
        if (!_infoQuote.equals(_existingQuote)) {
          throw new IllegalStateException("Migration didn't properly handle quote(app.solnefen.android.home.model.Quote).\n"
                  + " Expected:\n" + _infoQuote + "\n"
                  + " Found:\n" + _existingQuote);
        }
        // Six columns; is_passed is stored as INTEGER, the SQLite form for a flag.
        final HashMap<String, TableInfo.Column> _columnsCertificate = new HashMap<String, TableInfo.Column>(6);
        _columnsCertificate.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsCertificate.put("certificate_number", new TableInfo.Column("certificate_number", "INTEGER", false, 0));
        _columnsCertificate.put("is_passed", new TableInfo.Column("is_passed", "INTEGER", false, 0));
        _columnsCertificate.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsCertificate.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsCertificate.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCertificate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCertificate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCertificate = new TableInfo("certificate", _columnsCertificate, _foreignKeysCertificate, _indicesCertificate);
        final TableInfo _existingCertificate = TableInfo.read(_db, "certificate");
        if (!_infoCertificate.equals(_existingCertificate)) {
          throw new IllegalStateException("Migration didn't properly handle certificate(app.solnefen.android.certificate.Certificate).\n"
                  + " Expected:\n" + _infoCertificate + "\n"
                  + " Found:\n" + _existingCertificate);
        }
        // home_part is the last and smallest table, with five columns. Once it passes, validation
        // completes without throwing and the open proceeds.
        final HashMap<String, TableInfo.Column> _columnsHomePart = new HashMap<String, TableInfo.Column>(5);
        _columnsHomePart.put("localid", new TableInfo.Column("localid", "INTEGER", true, 1));
        _columnsHomePart.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsHomePart.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsHomePart.put("seq", new TableInfo.Column("seq", "INTEGER", false, 0));
        _columnsHomePart.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePart = new TableInfo("home_part", _columnsHomePart, _foreignKeysHomePart, _indicesHomePart);
        final TableInfo _existingHomePart = TableInfo.read(_db, "home_part");
        if (!_infoHomePart.equals(_existingHomePart)) {
          throw new IllegalStateException("Migration didn't properly handle home_part(app.solnefen.android.home.model.HomePagePart).\n"
                  + " Expected:\n" + _infoHomePart + "\n"
                  + " Found:\n" + _existingHomePart);
        }
      }
    }, "0346a76428f3e3f037ae73ef44c85a0e", "afa0dabd26005dfdd8cd53335d484c4b");
    // The file name and the callback come from the builder configuration. A null name gives an
    // in-memory database with the platform SQLite helper, in which case createAllTables runs on
    // every launch.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory from the configuration, so the caller decides which SQLite implementation
    // backs the helper; this class only supplies the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the listed tables and notifies observers after a write that touches them.
  // A table left out of this list still works for queries, but observers would not hear about
  // changes to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has an FTS shadow table, and no view maps onto base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly. The order here matches createAllTables,
    // which keeps the three lists easy to compare.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "topic","level","course","session","part","profile","week_day","part_progress_holder","session_progress_holder","quote","certificate","home_part");
  }

  // Deletes every row of all twelve tables but keeps the schema and the room_master_table row.
  // Because rows are removed with DELETE rather than by dropping tables, AUTOINCREMENT counters in
  // sqlite_sequence are kept. New rows keep numbering upward; after clearing a table whose last
  // localid was 57, the next insert gets 58 rather than 1.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the twelve deletes all-or-nothing. If any statement throws,
      // setTransactionSuccessful is never reached and endTransaction in the finally block rolls
      // every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `topic`");
      _db.execSQL("DELETE FROM `level`");
      _db.execSQL("DELETE FROM `course`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `part`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `week_day`");
      _db.execSQL("DELETE FROM `part_progress_holder`");
      _db.execSQL("DELETE FROM `session_progress_holder`");
      _db.execSQL("DELETE FROM `quote`");
      _db.execSQL("DELETE FROM `certificate`");
      _db.execSQL("DELETE FROM `home_part`");
      // Marks the work for commit; the actual commit happens in endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. The checkpoint and VACUUM below
      // run in both cases.
      super.endTransaction();
      // Runs a full WAL checkpoint so changes held in the write-ahead log are moved into the main
      // file before compaction. The cursor is closed at once, because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // this transaction was nested, so compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The fast path returns the cached DAO without locking. Otherwise
  // it locks, checks again in case another thread built it meanwhile, and builds at most one
  // instance for this database.
  @Override
  public TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      // All eleven getters lock on this same object. Two threads asking for different DAOs for the
      // first time therefore wait on each other briefly; later calls take the unlocked path.
      synchronized(this) {
        // Second check inside the lock. Without it, two threads that both saw null in the first
        // check would each construct a DAO, and one caller would hold an instance that is not the
        // cached one.
        if(_topicDao == null) {
          _topicDao = new TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }

  // Same lazy, cached creation as topicDao; the LevelDao instance is bound to this database
  // through the constructor argument.
  @Override
  public LevelDao levelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new LevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }

  // Same pattern; once built, every caller on every thread gets the one cached SessionDao.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Same pattern as topicDao for CourseDao.
  @Override
  public CourseDao courseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  // Same pattern; the first call may block while another getter holds the shared lock.
  @Override
  public QuoteDao quoteDao() {
    if (_quoteDao != null) {
      return _quoteDao;
    } else {
      synchronized(this) {
        if(_quoteDao == null) {
          _quoteDao = new QuoteDao_Impl(this);
        }
        return _quoteDao;
      }
    }
  }

  // Same lazy creation for HomePartDao.
  @Override
  public HomePartDao homePartDao() {
    if (_homePartDao != null) {
      return _homePartDao;
    } else {
      synchronized(this) {
        if(_homePartDao == null) {
          _homePartDao = new HomePartDao_Impl(this);
        }
        return _homePartDao;
      }
    }
  }

  // Same pattern; a single ProgressHolderDao is shared by all callers of this database instance.
  @Override
  public ProgressHolderDao progressHolderDao() {
    if (_progressHolderDao != null) {
      return _progressHolderDao;
    } else {
      synchronized(this) {
        if(_progressHolderDao == null) {
          _progressHolderDao = new ProgressHolderDao_Impl(this);
        }
        return _progressHolderDao;
      }
    }
  }

  // Same double-checked creation for PartDao.
  @Override
  public PartDao partDao() {
    if (_partDao != null) {
      return _partDao;
    } else {
      synchronized(this) {
        if(_partDao == null) {
          _partDao = new PartDao_Impl(this);
        }
        return _partDao;
      }
    }
  }

  // Same pattern for ProfileDao; the volatile field publishes the built instance to other threads.
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same pattern for WeekDayDao.
  @Override
  public WeekDayDao weekDayDao() {
    if (_weekDayDao != null) {
      return _weekDayDao;
    } else {
      synchronized(this) {
        if(_weekDayDao == null) {
          _weekDayDao = new WeekDayDao_Impl(this);
        }
        return _weekDayDao;
      }
    }
  }

  // Last getter; same lazy, locked creation, returning the cached CertificateDao on every later
  // call.
  @Override
  public CertificateDao certificateDao() {
    if (_certificateDao != null) {
      return _certificateDao;
    } else {
      synchronized(this) {
        if(_certificateDao == null) {
          _certificateDao = new CertificateDao_Impl(this);
        }
        return _certificateDao;
      }
    }
  }
}
