/*
 * Room migration from schema 7 to 8 that adds the interactions_status table keyed by
 * interaction_id.
 */
package app.blaze.internal

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsafen.blazesdk.shared.BlazeSDK

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS keeps the step harmless when the table already exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `interactions_status` \n(`interaction_id` TEXT PRIMARY KEY NOT NULL, `interacted_value` TEXT NOT NULL)")
        } catch (e: Throwable) {
            // Errors go to the global catcher and migrate returns normally.
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
}
