/*
 * Opens the SQLite file under the configured directory at schema version 2 and caches one writable
 * handle for reuse. A fresh database gets the datalayer and dispatches tables, then runs the same
 * upgrade chain as an existing one. A new install and an upgraded one therefore end with the same
 * tables.
 */
package tealium.storage

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import tealium.core.TealiumConfig
import tealium.core.TealiumLogger
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

class TealiumDatabaseHelper(config: TealiumConfig) :
    SQLiteOpenHelper(
        config.context.applicationContext,
        "${config.directory}${File.separatorChar}tealium-exampleco-ex1-clubs-app-android.db",
        null,
        2
    ) {
    val pendingActions: ConcurrentLinkedQueue<(SQLiteDatabase) -> Unit> = ConcurrentLinkedQueue()
    var database: SQLiteDatabase? = null

    /**
     * Returns the cached database, opening a writable one if none is cached yet.
     * Returns null when the database cannot be opened or is read-only.
     */
    fun openDatabase(): SQLiteDatabase? {
        var db = database
        if (db == null) {
            // A read-only or failing open yields null and leaves database unset, so the next call
            // tries again.
            val writable = try {
                writableDatabase?.takeIf { !it.isReadOnly }
            } catch (e: SQLiteException) {
                TealiumLogger.log("Tealium-1.5.5", "Error fetching database: ${e.message}")
                null
            }
            if (writable != null) {
                database = writable
                db = writable
            }
        }
        return db
    }

    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL("CREATE TABLE IF NOT EXISTS datalayer (key TEXT PRIMARY KEY,value TEXT,expiry LONG, timestamp LONG, type SMALLINT)")
        database?.execSQL("CREATE TABLE IF NOT EXISTS dispatches (key TEXT PRIMARY KEY,value TEXT,expiry LONG, timestamp LONG, type SMALLINT)")
        // Runs the upgrades past version 1 so that a fresh install also gets the visitors table.
        onUpgrade(database, 1, 2)
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (database != null) {
            // Apply every upgrade newer than oldVersion, oldest first.
            functions.filter { oldVersion < it.version }
                .sortedBy { it.version }
                .forEach { it.upgrade(database) }
        }
    }

    companion object {
        /**
         * When the schema changes, add an entry here with a new version number and raise the
         * version passed to SQLiteOpenHelper to match. onUpgrade runs each entry for any database
         * older than its number.
         */
        val functions = listOf(
            DatabaseUpgrade(2) {
                it.execSQL("CREATE TABLE IF NOT EXISTS visitors (key TEXT PRIMARY KEY,value TEXT,expiry LONG, timestamp LONG, type SMALLINT)")
            }
        )
    }
}
