/*
 * Registers a Room migration that goes straight from schema version 5 to 7;
 * BlazeDatabaseMigrations does the actual work.
 */
package app.blaze.internal

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsafen.blazesdk.database.BlazeDatabaseMigrations

/**
 * Migrates [BlazeDatabase] from version 5 to 7.
 */
class BlazeDatabaseMigration5To7 : Migration(5, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        BlazeDatabaseMigrations.migrateToVersion7(database)
    }
}
