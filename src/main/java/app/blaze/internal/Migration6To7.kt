/*
 * Room migration whose whole schema change is delegated to the shared migrateToVersion7 routine.
 * Room only runs it once it is registered with the database builder.
 */
package app.blaze.internal

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsafen.blazesdk.database.BlazeDatabaseMigrations

/**
 * Blaze Database Migration from version 6 to version 7.
 */
internal class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        BlazeDatabaseMigrations.migrateToVersion7(database)
    }
}
