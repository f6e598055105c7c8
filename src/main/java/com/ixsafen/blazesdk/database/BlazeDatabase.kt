package com.ixsafen.blazesdk.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.blaze.internal.AnalyticsDoNotTrackDao
import app.blaze.internal.AnalyticsTrackDao
import app.blaze.internal.BlazeDatabaseMigration5To7
import app.blaze.internal.Migration6To7
import app.blaze.internal.Migration7To8
import app.blaze.internal.MomentsLikedDao
import app.blaze.internal.MomentsViewedDao
import app.blaze.internal.StoriesPagesStatusDao
import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal
import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus
import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed
import com.ixsafen.blazesdk.features.stories.models.local.PageLocal
import com.ixsafen.blazesdk.features.stories.models.local.StoryLocal
import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus

/**
 * The stories SDK's Room database (version 8): the viewed story pages, the viewed and liked
 * moments, interactions and queued analytics. [init] opens it once the SDK is set up; until then
 * [instance] is null and the callers keep nothing.
 */
@Database(
    entities = [StoryLocal::class, PageLocal::class, StoryPageStatus::class, MomentViewed::class, MomentLikedStatus::class,
        AnalyticsTrackLocal::class, AnalyticsDoNotTrackLocal::class],
    version = 8,
    exportSchema = false
)
abstract class BlazeDatabase : RoomDatabase() {
    abstract val storyPageDao: StoriesPagesStatusDao

    abstract val momentsViewedDao: MomentsViewedDao

    abstract val momentsLikedDao: MomentsLikedDao

    abstract val analyticsTrackDao: AnalyticsTrackDao

    abstract val analyticsDoNotTrackDao: AnalyticsDoNotTrackDao

    companion object {
        const val NAME = "blaze_sdk_database"

        @Volatile
        private var database: BlazeDatabase? = null

        fun instance(): BlazeDatabase? = database

        /** Opens the database file [name] of [context], migrating it from versions 5 to 7 up to 8. */
        fun init(context: Context, name: String = NAME): BlazeDatabase {
            database?.close()
            return Room.databaseBuilder(context.applicationContext, BlazeDatabase::class.java, name)
                .addMigrations(BlazeDatabaseMigration5To7(), Migration6To7(), Migration7To8())
                .allowMainThreadQueries()
                .build()
                .also { database = it }
        }
    }
}
