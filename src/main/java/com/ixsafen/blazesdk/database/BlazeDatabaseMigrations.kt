package com.ixsafen.blazesdk.database

import androidx.sqlite.db.SupportSQLiteDatabase

/** The steps [BlazeDatabase]'s migrations share. */
object BlazeDatabaseMigrations {

    /**
     * Brings a version 5 or 6 database to version 7: the viewed and liked moments tables, each
     * made only where it is missing, so rows a version 6 database holds stay.
     */
    fun migrateToVersion7(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `moments_viewed` (`moment_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`moment_id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `moments_liked_status` (`moment_id` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, PRIMARY KEY(`moment_id`))")
    }
}
