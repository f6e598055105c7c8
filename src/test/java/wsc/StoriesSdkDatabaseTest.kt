/*
 * Checks that BlazeDatabase keeps moment and story-page state on disk and that it opens files an
 * older SDK left behind. One test writes viewed, liked and read state through MomentsRepository
 * and StoriesRepositoryImpl, calls BlazeSDK.init again, and expects a refetch to return that same
 * state. The other two tests write an old schema with oldDatabase at a chosen version and open it
 * with BlazeDatabase.init: a version 6 file is migrated with its rows kept, while a version 4 file
 * fails.
 */
package wsc

import android.database.sqlite.SQLiteDatabase
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.features.moments.repos.MomentsRepository
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 55: the viewed and liked moments and the viewed story pages are kept in the SDK's database. */
@RunWith(RobolectricTestRunner::class)
class StoriesSdkDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The first-team tag as a must-include label source, used for both fetches.
     */
    private val firstTeam = BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*mapToWidgetLabels(listOf("first-team")).toTypedArray()))

    @Test
    fun viewedAndLikedStateOutlastsReopeningTheDatabase() {
        withStandInServer {
            BlazeSDK.init(app, "test-key", isProd = false, serverUrl = "http://127.0.0.1:8080/api/sdk/")
            runBlocking {
                // Both lists are fetched before any state is set on their moments and pages.
                MomentsRepository.fetchMoments(firstTeam, "kept-moments")
                StoriesRepositoryImpl.fetchStories(firstTeam, "kept-stories", null, "", false, false)
                MomentsRepository.markViewed("mo1")
                assertTrue(MomentsRepository.setLiked("mo1", true))
                // A moment liked and then unliked keeps its row, now unliked.
                assertTrue(MomentsRepository.setLiked("mo2", true))
                assertTrue(MomentsRepository.setLiked("mo2", false))
            }
            StoriesRepositoryImpl.markPageRead("st2", "st2-p1")

            // The SDK set up again opens the same file: the state comes from there, not from memory.
            BlazeSDK.init(app, "test-key", isProd = false, serverUrl = "http://127.0.0.1:8080/api/sdk/")
            runBlocking {
                MomentsRepository.fetchMoments(firstTeam, "kept-moments")
                StoriesRepositoryImpl.fetchStories(firstTeam, "kept-stories", null, "", false, false)
            }
            val moments = MomentsRepository.momentsFor("kept-moments").associateBy { it.id }
            assertEquals(true to true, moments.getValue("mo1").let { it.isViewed to it.isLiked })
            // mo2 was liked and unliked but never marked viewed, so both of its flags read false.
            assertEquals(false to false, moments.getValue("mo2").let { it.isViewed to it.isLiked })
            val pages = StoriesRepositoryImpl.getStoriesByWidgetId("kept-stories").first { it.id == "st2" }.pages
            // Only st2-p1 was marked read, so of st2's three pages only the first reads true.
            assertEquals(listOf(true, false, false), pages.map { it.isRead })
            // Liking mo1 again returns false, so after the reload setLiked compares against the
            // stored like.
            assertFalse(runBlocking { MomentsRepository.setLiked("mo1", true) })
        }
    }

    @Test
    fun aVersion6DatabaseKeepsItsViewedMomentsAndGainsTheLikesAndInteractionsTables() {
        oldDatabase("v6.db", 6)
        // Opening the file by name runs the migration from version 6 up to the current schema.
        val database = BlazeDatabase.init(app, "v6.db")
        assertEquals(1, database.momentsViewedDao.count())
        assertFalse(database.momentsLikedDao.isLiked("old-moment"))
        database.momentsLikedDao.insertLikedStatus(com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus("old-moment", true))
        assertTrue(database.momentsLikedDao.isLiked("old-moment"))
        // The query throws if interactions_status is missing; the cursor is closed at once, since
        // only the table's existence matters.
        database.openHelper.readableDatabase.query("SELECT * FROM interactions_status").close()
    }

    @Test
    fun aDatabaseOlderThanVersion5HasNoMigrationAndIsRefused() {
        oldDatabase("v4.db", 4)
        // No migration covers version 4, so the open fails with IllegalStateException. The DAO
        // call is inside the lambda, so the failure is caught whether it comes at init or at first
        // use.
        val error = assertThrows(IllegalStateException::class.java) { BlazeDatabase.init(app, "v4.db").momentsViewedDao.count() }
        // The message is printed on failure and must name the version step the database was asked
        // to make.
        assertTrue(error.message, error.message!!.contains("from 4 to 8"))
    }

    /** A database file as an older SDK left it: the story tables, analytics and viewed moments. */
    private fun oldDatabase(name: String, version: Int) {
        // The databases folder may not exist yet in a fresh test sandbox, so mkdirs creates its
        // parent first.
        val file = app.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `stories` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `pages` (`id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `storyId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`storyId`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            db.execSQL("CREATE TABLE `stories_pages_status` (`page_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`page_id`))")
            db.execSQL("CREATE TABLE `analytics_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `response` TEXT, `type` TEXT)")
            db.execSQL("CREATE TABLE `analytics_do_not_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `request` TEXT, `response` TEXT, `type` TEXT)")
            db.execSQL("CREATE TABLE `moments_viewed` (`moment_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`moment_id`))")
            db.execSQL("INSERT INTO moments_viewed VALUES ('old-moment', 1)")
            // Sets SQLite's user_version, the schema version the open reads to choose its
            // migration path.
            db.version = version
        }
    }
}
