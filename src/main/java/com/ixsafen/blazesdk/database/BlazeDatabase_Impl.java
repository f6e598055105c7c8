/*
 * Concrete BlazeDatabase that Room builds. createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates the eight tables on a new file and drops them on a destructive migration. The
 * delegate also turns on foreign keys at each open and compares the stored schema with an expected
 * TableInfo list. The TABLES array is shared by dropping, clearing and the invalidation tracker,
 * so a new table must appear there as well as in createAllTables and onValidateSchema. Each DAO
 * getter builds its implementation against this instance on first call and keeps it in a volatile
 * field.
 */
package com.ixsafen.blazesdk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.blaze.internal.AnalyticsDoNotTrackDao;
import app.blaze.internal.AnalyticsDoNotTrackDaoImpl;
import app.blaze.internal.AnalyticsTrackDao;
import app.blaze.internal.AnalyticsTrackDaoImpl;
import app.blaze.internal.MomentsDaoImpl;
import app.blaze.internal.MomentsLikedDao;
import app.blaze.internal.MomentsViewedDao;
import app.blaze.internal.MomentsViewedDaoImpl;
import app.blaze.internal.StoriesPagesStatusDao;
import app.blaze.internal.StoriesPagesStatusDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up by name (BlazeDatabase + "_Impl"). Version 8
 * holds the tables the SDK's entities, DAO statements and migrations name; each DAO is built once,
 * on first use.
 */
public final class BlazeDatabase_Impl extends BlazeDatabase {
    /**
     * Written into room_master_table when the tables are created. It is passed to RoomOpenHelper
     * as both the identity hash and the legacy hash, so the value stored in an existing file is
     * compared with it on open.
     */
    private static final String IDENTITY_HASH = "e6cdb1f84024e93f25dfc8e580ec5962";

    /**
     * Order matters only where foreign keys are checked: stories comes before pages.
     * clearAllTables defers those checks, so its deletes may run in this order. room_master_table
     * is not listed, so it is neither dropped, cleared nor tracked.
     */
    private static final String[] TABLES = {"stories", "pages", "stories_pages_status", "moments_viewed",
            "moments_liked_status", "interactions_status", "analytics_track", "analytics_do_not_track"};

    /**
     * Each of the five DAO fields is volatile and null until its getter first runs. The getters
     * check the field, then lock on this and check again, and volatile makes a DAO built under the
     * lock fully visible to threads that read the field without locking.
     */
    private volatile StoriesPagesStatusDao _storiesPagesStatusDao;

    private volatile MomentsViewedDao _momentsViewedDao;

    private volatile MomentsLikedDao _momentsLikedDao;

    private volatile AnalyticsTrackDao _analyticsTrackDao;

    private volatile AnalyticsDoNotTrackDao _analyticsDoNotTrackDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper calls the delegate's methods depending on the file's state. A new file
        // gets createAllTables, then onCreate. An older version runs migrations between
        // onPreMigrate and onPostMigrate, or drops and recreates the tables when the migration is
        // destructive. Every open ends in onOpen.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run after dropAllTables, which leaves room_master_table
                // in place, without failing on a table that is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // With foreign keys on, a pages row needs a stories row with the same id. For
                // example, inserting a page with storyId s1 fails unless stories holds s1, and
                // deleting s1 while pages still refers to it fails too.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `storyId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`storyId`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stories_pages_status` (`page_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`page_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `moments_viewed` (`moment_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`moment_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `moments_liked_status` (`moment_id` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, PRIMARY KEY(`moment_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `interactions_status` (`interaction_id` TEXT NOT NULL, `interacted_value` TEXT NOT NULL, PRIMARY KEY(`interaction_id`))");
                // AUTOINCREMENT ids grow and are not reused after deletes. The two analytics
                // tables have the same columns but are kept apart.
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `response` TEXT, `type` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_do_not_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `response` TEXT, `type` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row, even
                // when the tables are recreated after a drop.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                for (String _table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks is read once into a local. It is null when no callbacks were added to
                // the builder, and each callback is told about the drop after all tables are gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Stores the open connection in RoomDatabase's field before the invalidation
                // tracker and the callbacks run, so both work against this connection.
                mDatabase = db;
                // SQLite leaves foreign key enforcement off for every new connection, so it must
                // be turned on at each open for the pages rule to hold.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for the tables in TABLES on this connection, so
                // observers of those tables are notified after writes.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Runs after all migration steps. A page whose storyId has no matching story makes
                // the check fail, and with it the open.
                DBUtil.foreignKeyCheck(db, "pages");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final TableInfo.ForeignKey _pagesStory = new TableInfo.ForeignKey("stories", "NO ACTION", "NO ACTION",
                        Arrays.asList("storyId"), Arrays.asList("id"));
                // Describes each table as the entities declare it. A column's last argument is its
                // position in the primary key (1 for the key column, 0 for the others), and only
                // pages carries a foreign key.
                final TableInfo[] _expected = {
                        table("stories", null, column("id", "TEXT", true, 1)),
                        table("pages", _pagesStory, column("id", "TEXT", true, 1), column("is_read", "INTEGER", true, 0),
                                column("storyId", "TEXT", true, 0)),
                        table("stories_pages_status", null, column("page_id", "TEXT", true, 1), column("story_id", "TEXT", true, 0),
                                column("is_synced", "INTEGER", true, 0)),
                        table("moments_viewed", null, column("moment_id", "TEXT", true, 1), column("is_synced", "INTEGER", true, 0)),
                        table("moments_liked_status", null, column("moment_id", "TEXT", true, 1), column("is_liked", "INTEGER", true, 0)),
                        table("interactions_status", null, column("interaction_id", "TEXT", true, 1),
                                column("interacted_value", "TEXT", true, 0)),
                        table("analytics_track", null, column("id", "INTEGER", true, 1), column("request", "TEXT", false, 0),
                                column("response", "TEXT", false, 0), column("type", "TEXT", false, 0)),
                        table("analytics_do_not_track", null, column("id", "INTEGER", true, 1), column("request", "TEXT", false, 0),
                                column("response", "TEXT", false, 0), column("type", "TEXT", false, 0)),
                };
                // Reads the real layout of each table and stops at the first one that differs. The
                // invalid result names the table and prints both layouts, and RoomOpenHelper
                // refuses to open the database with it.
                for (TableInfo _info : _expected) {
                    final TableInfo _existing = TableInfo.read(db, _info.name);
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, _info.name + ".\n"
                                + " Expected:\n" + _info + "\n"
                                + " Found:\n" + _existing);
                    }
                }
                // Reached only when every table matched, so the database opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and context come from the builder's configuration, and the factory chosen
        // there creates the actual SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Every column here has no default value and is marked as coming from an entity, which is how
     * Room describes entity columns when comparing schemas.
     */
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * Columns are keyed by name, so the order of the arguments does not matter when comparing. The
     * foreign key set holds zero or one entry, and the index set is always empty.
     */
    private static TableInfo table(String name, TableInfo.ForeignKey foreignKey, TableInfo.Column... columns) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
        for (TableInfo.Column _column : columns) {
            _columns.put(_column.name, _column);
        }
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(1);
        if (foreignKey != null) {
            _foreignKeys.add(foreignKey);
        }
        return new TableInfo(name, _columns, _foreignKeys, new HashSet<TableInfo.Index>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only the eight names in TABLES are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting every row and vacuuming can take
        // long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Postpones foreign key checks to commit, so deleting stories before pages does not
            // fail midway. By commit both tables are empty and no rule is broken.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded. The transaction ends first, then the
            // write-ahead log is checkpointed into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StoriesPagesStatusDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MomentsViewedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MomentsLikedDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AnalyticsTrackDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AnalyticsDoNotTrackDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both this set and the list below are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    /**
     * Note the name: this getter returns the DAO for stories_pages_status.
     */
    @Override
    public StoriesPagesStatusDao getStoryPageDao() {
        if (_storiesPagesStatusDao == null) {
            synchronized (this) {
                if (_storiesPagesStatusDao == null) {
                    _storiesPagesStatusDao = new StoriesPagesStatusDaoImpl(this);
                }
            }
        }
        return _storiesPagesStatusDao;
    }

    @Override
    public MomentsViewedDao getMomentsViewedDao() {
        if (_momentsViewedDao == null) {
            synchronized (this) {
                if (_momentsViewedDao == null) {
                    _momentsViewedDao = new MomentsViewedDaoImpl(this);
                }
            }
        }
        return _momentsViewedDao;
    }

    @Override
    public MomentsLikedDao getMomentsLikedDao() {
        if (_momentsLikedDao == null) {
            synchronized (this) {
                if (_momentsLikedDao == null) {
                    // The liked-status DAO is built from MomentsDaoImpl.
                    _momentsLikedDao = new MomentsDaoImpl(this);
                }
            }
        }
        return _momentsLikedDao;
    }

    @Override
    public AnalyticsTrackDao getAnalyticsTrackDao() {
        // Unlike the first three getters, this takes the lock on every call instead of checking
        // the field first. It still creates only one instance, and the next getter works the same
        // way.
        synchronized (this) {
            if (_analyticsTrackDao == null) {
                _analyticsTrackDao = new AnalyticsTrackDaoImpl(this);
            }
            return _analyticsTrackDao;
        }
    }

    @Override
    public AnalyticsDoNotTrackDao getAnalyticsDoNotTrackDao() {
        synchronized (this) {
            if (_analyticsDoNotTrackDao == null) {
                _analyticsDoNotTrackDao = new AnalyticsDoNotTrackDaoImpl(this);
            }
            return _analyticsDoNotTrackDao;
        }
    }
}
