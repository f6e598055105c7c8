/*
 * Builds and opens the SQLite file behind AppDatabase for Room. createOpenHelper hands
 * RoomOpenHelper a delegate that creates the tables on a fresh file and drops them on a
 * destructive migration. After creation or migration, the delegate compares each table's live
 * columns with the expected ones; a mismatch yields a failed result that Room turns into an error.
 * The identity hash written into room_master_table is the same one given to RoomOpenHelper, which
 * lets Room detect a file built for a different schema. clearAllTables empties every table and
 * then compacts the file.
 */
package app.database;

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

import app.data.AuthInfoDao;
import app.data.AuthInfoDaoImpl;
import app.data.UserDao;
import app.data.UserDaoImpl;
import app.data.GuestDao;
import app.data.GuestDaoImpl;
import app.data.TicketDao;
import app.data.TicketDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up by name (AppDatabase + "_Impl"). Version 1
 * creates the four tables; each DAO is built once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile, so a value written under the lock in its getter is seen by the
     * unlocked first check on other threads.
     */
    private volatile AuthInfoDao _authInfoDao;

    private volatile UserDao _userDao;

    private volatile GuestDao _guestDao;

    private volatile TicketDao _ticketDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate's version 1 becomes the helper's schema version. It is compared with the
        // file's stored version to decide between create, migrate or open as is.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets these statements run without failing over a file that already
                // has some of the tables. AUTOINCREMENT on id keeps SQLite from reusing the keys
                // of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AuthInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `idToken` TEXT NOT NULL DEFAULT '')");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `country` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT NOT NULL, `noSendDataToThirds` INTEGER NOT NULL, `userType` TEXT NOT NULL DEFAULT 'fan', `prospectId` TEXT NOT NULL DEFAULT '', `language` TEXT NOT NULL DEFAULT '')");
                // GuestTableName's id has no AUTOINCREMENT, unlike the keys of the other three
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GuestTableName` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `makerId` TEXT NOT NULL DEFAULT '', `minorVersionPrivacyPolicy` INTEGER NOT NULL, `majorVersionPrivacyPolicy` INTEGER NOT NULL, `externalIdentitiesAtt` TEXT NOT NULL, `clientDspId` TEXT NOT NULL DEFAULT '', `isAppRegistered` INTEGER NOT NULL, `isPrivacyPolicyAccepted` INTEGER NOT NULL, `language` TEXT NOT NULL DEFAULT '', `userVersion` INTEGER NOT NULL DEFAULT 0, `guestVersion` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // A row inserted by TicketInsertionAdapter with id 0 gets a generated key here,
                // because nullif turns the 0 into NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TicketTableName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketId` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL)");
                // room_master_table holds a single row under a fixed id, and INSERT OR REPLACE
                // keeps it to that one row. Room reads the stored hash to confirm the file matches
                // this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf30d27d618218a1ca0a7a99e09eafd3')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the four entity tables are dropped. room_master_table stays and is
                // rewritten the next time createAllTables runs.
                db.execSQL("DROP TABLE IF EXISTS `AuthInfo`");
                db.execSQL("DROP TABLE IF EXISTS `UserTable`");
                db.execSQL("DROP TABLE IF EXISTS `GuestTableName`");
                db.execSQL("DROP TABLE IF EXISTS `TicketTableName`");
                // mCallbacks is read once into a local, so the loop works over one list. A null
                // field means no callbacks were registered, and the loop is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Lets each registered callback react once the tables are gone, before
                        // they are created again.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs after the tables exist on a new file, so callbacks can already write rows.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker starts, since the tracker
                // works over this open database. The registered onOpen callbacks run last, with
                // the tracker already in place.
                mDatabase = db;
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
                // Removes Room's full-text sync triggers before migrations run. None of the four
                // tables created here is a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // The tables are checked in turn. For each, the expected TableInfo is built from
            // column name, type, not-null flag, primary key position and default, then compared
            // with what TableInfo.read finds in the file. The first difference returns at once
            // with both descriptions.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsAuthInfoTable = new HashMap<String, TableInfo.Column>(4);
                // Primary key position 1 marks id as the only key column; position 0 marks a
                // column outside the key.
                _columnsAuthInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthInfoTable.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAuthInfoTable.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is compared as SQL text, exactly as written in the CREATE statement,
                // so the two must change together.
                _columnsAuthInfoTable.put("idToken", new TableInfo.Column("idToken", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAuthInfoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAuthInfoTable = new TableInfo("AuthInfo", _columnsAuthInfoTable, _foreignKeysAuthInfoTable, _indicesAuthInfoTable);
                final TableInfo _existingAuthInfoTable = TableInfo.read(db, "AuthInfo");
                if (!_infoAuthInfoTable.equals(_existingAuthInfoTable)) {
                    // A false result makes Room refuse the file, with this text as the error
                    // message.
                    return new RoomOpenHelper.ValidationResult(false, "AuthInfo(app.database.entity.AuthInfoTable).\n"
                            + " Expected:\n" + _infoAuthInfoTable + "\n"
                            + " Found:\n" + _existingAuthInfoTable);
                }
                final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(11);
                _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("noSendDataToThirds", new TableInfo.Column("noSendDataToThirds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // userType defaults to 'fan' in SQL, so a row inserted without it gets that value.
                _columnsUserTable.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, "'fan'", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("prospectId", new TableInfo.Column("prospectId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserTable = new TableInfo("UserTable", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                final TableInfo _existingUserTable = TableInfo.read(db, "UserTable");
                if (!_infoUserTable.equals(_existingUserTable)) {
                    // This table's entity class is FanTable, so an error here names FanTable, not
                    // UserTable.
                    return new RoomOpenHelper.ValidationResult(false, "UserTable(app.database.entity.FanTable).\n"
                            + " Expected:\n" + _infoUserTable + "\n"
                            + " Found:\n" + _existingUserTable);
                }
                final HashMap<String, TableInfo.Column> _columnsGuestTableName = new HashMap<String, TableInfo.Column>(12);
                _columnsGuestTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("makerId", new TableInfo.Column("makerId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("minorVersionPrivacyPolicy", new TableInfo.Column("minorVersionPrivacyPolicy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("majorVersionPrivacyPolicy", new TableInfo.Column("majorVersionPrivacyPolicy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("externalIdentitiesAtt", new TableInfo.Column("externalIdentitiesAtt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("clientDspId", new TableInfo.Column("clientDspId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("isAppRegistered", new TableInfo.Column("isAppRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("isPrivacyPolicyAccepted", new TableInfo.Column("isPrivacyPolicyAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("language", new TableInfo.Column("language", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                // Numeric defaults are compared as text too; the expected value is the string 0.
                _columnsGuestTableName.put("userVersion", new TableInfo.Column("userVersion", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestTableName.put("guestVersion", new TableInfo.Column("guestVersion", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestTableName = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuestTableName = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuestTableName = new TableInfo("GuestTableName", _columnsGuestTableName, _foreignKeysGuestTableName, _indicesGuestTableName);
                final TableInfo _existingGuestTableName = TableInfo.read(db, "GuestTableName");
                if (!_infoGuestTableName.equals(_existingGuestTableName)) {
                    return new RoomOpenHelper.ValidationResult(false, "GuestTableName(app.database.entity.GuestTable).\n"
                            + " Expected:\n" + _infoGuestTableName + "\n"
                            + " Found:\n" + _existingGuestTableName);
                }
                // Three columns, all NOT NULL integers with no defaults, matching the fields that
                // TicketDaoImpl reads into TicketTable.
                final HashMap<String, TableInfo.Column> _columnsTicketTableName = new HashMap<String, TableInfo.Column>(3);
                _columnsTicketTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketTableName.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketTableName.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketTableName = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicketTableName = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketTableName = new TableInfo("TicketTableName", _columnsTicketTableName, _foreignKeysTicketTableName, _indicesTicketTableName);
                final TableInfo _existingTicketTableName = TableInfo.read(db, "TicketTableName");
                if (!_infoTicketTableName.equals(_existingTicketTableName)) {
                    return new RoomOpenHelper.ValidationResult(false, "TicketTableName(app.database.entity.TicketTable).\n"
                            + " Expected:\n" + _infoTicketTableName + "\n"
                            + " Found:\n" + _existingTicketTableName);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf30d27d618218a1ca0a7a99e09eafd3", "cf30d27d618218a1ca0a7a99e09eafd3");
        // The helper configuration takes the file name from the builder's configuration and this
        // RoomOpenHelper as its callback, so every create, upgrade and open passes through the
        // delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the builder; with no custom factory, Room uses the framework
        // SQLite.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps are empty. The four
        // names that follow are the tables whose changes the tracker reports to observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuthInfo","UserTable","GuestTableName","TicketTableName");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed in the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure partway leaves every table as
            // it was.
            super.beginTransaction();
            // DELETE without WHERE keeps each table and its schema. It does not reset the
            // AUTOINCREMENT counters, so new ids continue past the old highest one.
            _db.execSQL("DELETE FROM `AuthInfo`");
            _db.execSQL("DELETE FROM `UserTable`");
            _db.execSQL("DELETE FROM `GuestTableName`");
            _db.execSQL("DELETE FROM `TicketTableName`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file before the file
            // is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held one,
            // endTransaction only closes the nested level, and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AuthInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GuestDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TicketDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs and, below, no auto-migrations. A version change
        // therefore needs a manual migration or a destructive fallback set in the builder.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public AuthInfoDao authInfoDao() {
        // Double-checked creation: the unlocked read returns an existing DAO quickly, and the
        // second null test under the lock keeps two racing threads from both building one. The
        // other three getters repeat this pattern.
        if (_authInfoDao != null) {
            return _authInfoDao;
        } else {
            synchronized(this) {
                if(_authInfoDao == null) {
                    _authInfoDao = new AuthInfoDaoImpl(this);
                }
                return _authInfoDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public GuestDao guestDao() {
        if (_guestDao != null) {
            return _guestDao;
        } else {
            synchronized(this) {
                if(_guestDao == null) {
                    _guestDao = new GuestDaoImpl(this);
                }
                return _guestDao;
            }
        }
    }

    @Override
    public TicketDao ticketDao() {
        // The first call builds TicketDaoImpl, which in turn builds its TicketInsertionAdapter
        // over this database.
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized(this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDaoImpl(this);
                }
                return _ticketDao;
            }
        }
    }
}
