/*
 * Renders the app's HorizontalStories, HorizontalMoments and VerticalMoments composables in
 * Robolectric activities, finds the BlazeSDK widget views they add by walking the view tree, and
 * checks the items those widgets load from the local server. After a tap, the test builds the
 * player activity from the intent the tap recorded, so it can step through pages or moments and
 * check the read, viewed and liked state in the SDK repositories. Other tests check the analytics
 * queues in BlazeDatabase: events pile up locally and are only sent by an explicit upload call,
 * and do-not-track events go through their own queue. BlazeSDK is set up again before every test,
 * and the tests that change its static flag or delegate reset them.
 */
package wsc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.blaze.internal.ParallelJobsRunner
import app.blaze.internal.flushAnalyticsTracks
import app.blaze.internal.uploadPendingEvents
import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import app.blaze.internal.MomentsPlayerArgs
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.blazesdk.delegates.BlazeSDKDelegate
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.moments.repos.MomentsRepository
import com.ixsafen.blazesdk.features.moments.widgets.grid.BlazeMomentsWidgetGridView
import com.ixsafen.blazesdk.features.moments.widgets.row.BlazeMomentsWidgetRowView
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store.Companion.str
import stubs.server.StubServer

/** Job 55: the stories and moments rails and the moments grid, drawn by the app's own composables, show the stand-in's items, and a story opens the player. */
@RunWith(RobolectricTestRunner::class)
class StoriesMomentsRailsTest {

    @Before
    fun setUp() {
        // The tests that use BlazeDatabase.instance() or the repositories without starting a
        // server rely on this setup.
        BlazeSDK.init(RuntimeEnvironment.getApplication(), "test-key", isProd = false, serverUrl = "http://127.0.0.1:8080/api/sdk/")
    }

    /**
     * Turns tag strings into a must-include label source through mapToWidgetLabels, so moments can
     * be fetched directly from MomentsRepository.
     */
    private fun labels(vararg tags: String) =
        BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*mapToWidgetLabels(tags.toList()).toTypedArray()))

    @Test
    fun storiesRailShowsTheTaggedStoriesAndAViewedStoryMovesBehind() {
        withStandInServer {
            val hidden = mutableListOf<Boolean>()
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent {
                HorizontalStories(false, Color.Black, null, listOf("first-team"), { hidden += it }, {})
            }
            // Waits for at least one hide report; every report must then be false.
            idleUntil { hidden.isNotEmpty() }
            // The !! fails the test if the composable added no stories row view anywhere under the
            // window.
            val rail = screen.window.decorView.find(BlazeStoriesWidgetRowView::class.java)!!

            // Newest first: the two stories carrying the tag, not the academy one.
            assertEquals(listOf(false), hidden.distinct())
            assertEquals(listOf("st2", "st1"), rail.viewModel.storyIds())

            // Index 0 is st2, the newest story, so the player opens on it.
            rail.onItemClicked(0)
            // Robolectric records the started intent instead of launching it, and
            // nextStartedActivity takes it off that record.
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(StoriesActivity::class.java.name, opened.component?.className)

            // Playing all three pages of the story marks it read; the rail then puts it last.
            val player = Robolectric.buildActivity(StoriesActivity::class.java, Intent(opened)).setup().get()
            assertEquals(0, player.storyIndex)
            // Starting on st2's first page, two next calls reach its third page, st2-p3, which is
            // checked as read below.
            player.next()
            player.next()
            // The rail's order changes with no new tap, so the read state reaches the widget's
            // view model without further action from the test.
            idleUntil { rail.viewModel.storyIds() == listOf("st1", "st2") }
            assertEquals(listOf("st1", "st2"), rail.viewModel.storyIds())
            assertTrue(StoriesRepositoryImpl.isPageRead("st2-p3"))
        }
    }

    @Test
    fun openingAStoryRecordsItsEventsAndTheUploadSendsThemOnceFourAreQueued() {
        // This is filled by the callback that withStandInServer passes, so the test can read what
        // the server stored.
        var server: StubServer? = null
        withStandInServer({ server = it }) {
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { HorizontalStories(false, Color.Black, null, listOf("first-team"), {}, {}) }
            idleUntil { screen.window.decorView.find(BlazeStoriesWidgetRowView::class.java)?.viewModel?.storyIds() != null }
            val queue = BlazeDatabase.instance()!!.analyticsTrackDao
            // Being a lambda, each call reads the server's store afresh and lists each stored
            // event's event_action.
            val sent = { server!!.store.all("blazeAnalyticsEvents").map { it.str("event_action") } }

            screen.window.decorView.find(BlazeStoriesWidgetRowView::class.java)!!.onItemClicked(0)
            val player = Robolectric.buildActivity(StoriesActivity::class.java, Intent(shadowOf(screen).nextStartedActivity)).setup().get()
            // Opening the player queues three events, matching the list asserted below:
            // WIDGET_CLICK, STORY_START and the first STORY_PAGE_START.
            idleUntil { queue.count() == 3 }
            // Below four queued events nothing is sent yet.
            runBlocking { flushAnalyticsTracks() }
            // Pairing the queue count with the sent list checks both at once: three still queued
            // and none on the server.
            assertEquals(3 to emptyList<String>(), queue.count() to sent())

            player.next()
            idleUntil { queue.count() == 4 }
            runBlocking { flushAnalyticsTracks() }
            // The fourth event, from the second page, brings the queue to four, so this flush
            // sends all four in the order they were recorded.
            assertEquals(listOf("WIDGET_CLICK", "STORY_START", "STORY_PAGE_START", "STORY_PAGE_START"), sent())
            assertEquals(0, queue.count())
        }
    }

    @Test
    fun eventsRecordedUnderDoNotTrackGoAnonymousToTheAuditServiceWithTheUploadRound() {
        var server: StubServer? = null
        // BlazeSDK.doNotTrack is shared by every later test in the process, so the finally below
        // turns it off again even when an assertion fails.
        BlazeSDK.doNotTrack = true
        try {
            withStandInServer({ server = it }) {
                val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                screen.setContent { HorizontalStories(false, Color.Black, null, listOf("first-team"), {}, {}) }
                idleUntil { screen.window.decorView.find(BlazeStoriesWidgetRowView::class.java)?.viewModel?.storyIds() != null }
                val queue = BlazeDatabase.instance()!!.analyticsDoNotTrackDao

                screen.window.decorView.find(BlazeStoriesWidgetRowView::class.java)!!.onItemClicked(0)
                val player = Robolectric.buildActivity(StoriesActivity::class.java, Intent(shadowOf(screen).nextStartedActivity)).setup().get()
                player.next()
                idleUntil { queue.count() == 4 }
                // Under do-not-track the events go to their own queue, and the ordinary track
                // queue stays empty.
                assertEquals(0, BlazeDatabase.instance()!!.analyticsTrackDao.count())

                // One round of the start's uploads (BlazeSDK.init runs it every interval).
                runBlocking { with(ParallelJobsRunner(0)) { run() } }
                val sent = server!!.store.all("blazeAnalyticsEvents")
                assertEquals(listOf("WIDGET_CLICK", "STORY_START", "STORY_PAGE_START", "STORY_PAGE_START"), sent.map { it.str("event_action") })
                // Every sent event carries the same generated_user_id, do_not_track, in its user
                // object, so none of them is tied to a user.
                assertEquals(listOf("do_not_track"), sent.map { it.getAsJsonObject("user").str("generated_user_id") }.distinct())
                assertEquals(0, queue.count())
            }
        } finally {
            BlazeSDK.doNotTrack = false
        }
    }

    @Test
    fun doNotTrackEventsStayQueuedWhileTheAuditServiceIsDownAndARefusedBatchIsDropped() {
        // No server runs yet; the database comes from the init in setUp.
        val queue = BlazeDatabase.instance()!!.analyticsDoNotTrackDao
        // The fourth event lacks its action, which the audit service refuses for good (HTTP 422).
        queue.insertAll(*listOf("WIDGET_CLICK", "STORY_START", "STORY_PAGE_START", null).map { action ->
            AnalyticsDoNotTrackLocal(0, if (action == null) "{}" else """{"event_action":"$action"}""", "", "")
        }.toTypedArray())

        // With no server listening, the upload fails and all four rows stay queued.
        runBlocking { uploadPendingEvents() }
        assertEquals(4, queue.count())

        var server: StubServer? = null
        withStandInServer({ server = it }) {
            runBlocking { uploadPendingEvents() }
            // The whole batch is gone and the server kept none of it, so the three valid events
            // are dropped along with the refused one.
            assertEquals(0 to emptyList<Any>(), queue.count() to server!!.store.all("blazeAnalyticsEvents"))
        }
    }

    /**
     * A depth-first search that checks the view before its children and returns the first match in
     * child order, or null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun momentsRailShowsTheTaggedMomentsAndALikeCountsOnce() {
        withStandInServer {
            val empties = mutableListOf<Boolean>()
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { HorizontalMoments(listOf("first-team"), { empties += it }, {}) }
            idleUntil { empties.isNotEmpty() }
            val rail = screen.window.decorView.find(BlazeMomentsWidgetRowView::class.java)!!
            assertEquals(listOf(false), empties.distinct())
            assertEquals(listOf("mo1", "mo2"), rail.viewModel.uiItemsLiveData.value!!.map { it.id })

            // The first like of mo1 returns true; the false results below show that setLiked
            // reports whether anything changed.
            assertTrue(runBlocking { MomentsRepository.setLiked("mo1", true) })
            // A second like of the same moment and a like of an unknown moment change nothing.
            assertFalse(runBlocking { MomentsRepository.setLiked("mo1", true) })
            assertFalse(runBlocking { MomentsRepository.setLiked("no-such-moment", true) })
            // The row's items pick up the like without a new fetch, and this wait gives that
            // update time to arrive.
            idleUntil { rail.viewModel.uiItemsLiveData.value!!.first().likes == 42 }
            assertEquals(42, rail.viewModel.uiItemsLiveData.value!!.first { it.id == "mo1" }.likes)
            assertTrue(MomentsRepository.momentsFor(rail.viewModel.widgetId).first { it.id == "mo1" }.isLiked)
        }
    }

    @Test
    fun aTappedMomentPlaysAndItsLikedAndViewedStateOutlastAReload() {
        withStandInServer {
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { HorizontalMoments(listOf("first-team")) {} }
            idleUntil { screen.window.decorView.find(BlazeMomentsWidgetRowView::class.java)?.viewModel?.uiItemsLiveData?.value != null }
            val rail = screen.window.decorView.find(BlazeMomentsWidgetRowView::class.java)!!

            val events = mutableListOf<EventActionName?>()
            // The delegate is a static hook on BlazeSDK that receives each analytics event as it
            // fires, which is why it is set back to null below.
            BlazeSDK.sdkDelegate = object : BlazeSDKDelegate {
                override fun onEventTriggered(eventData: BlazeAnalyticsEvent) { events += eventData.event_action }
            }
            rail.onItemClicked(0)
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(MomentsActivity::class.java.name, opened.component?.className)
            // Built from the recorded intent, the player gets the args the rail put into it.
            val player = Robolectric.buildActivity(MomentsActivity::class.java, Intent(opened)).setup().get()
            assertEquals("mo1", player.player.currentMediaItem?.mediaId)
            assertTrue(player.player.playWhenReady)

            // A swipe on to the second moment plays it; a like of it is counted by the server.
            player.next()
            assertEquals("mo2", player.player.currentMediaItem?.mediaId)
            player.likeButton.performClick()
            idleUntil { player.currentMoment.isLiked }
            assertEquals(8, player.currentMoment.likes)
            idleUntil { EventActionName.MOMENT_LIKE in events }
            // Only the first three events are fixed here; later events such as MOMENT_LIKE may
            // come anywhere after them.
            assertEquals(listOf(EventActionName.WIDGET_CLICK, EventActionName.MOMENTS_PLAYLIST_START, EventActionName.MOMENT_START),
                events.take(3))
            BlazeSDK.sdkDelegate = null

            // Fetched again, both moments stay viewed and the second one liked.
            val widgetId = rail.viewModel.widgetId
            // Fetched under the rail's widgetId, so momentsFor below reads the list this call
            // stored.
            runBlocking { MomentsRepository.fetchMoments(labels("first-team"), widgetId) }
            val kept = MomentsRepository.momentsFor(widgetId)
            assertEquals(listOf(true, true), kept.map { it.isViewed })
            assertTrue(kept.first { it.id == "mo2" }.isLiked)
        }
    }

    @Test
    fun aMomentsRailWhoseTagLoadsNoItemReportsItselfEmpty() {
        withStandInServer {
            val empties = mutableListOf<Boolean>()
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { HorizontalMoments(listOf("no-such-tag"), { empties += it }, {}) }
            // Exactly one report, true, is expected, so the rail never reported itself as filled
            // first.
            idleUntil { empties.isNotEmpty() }
            // The load asked the server and found nothing: the rail reports empty, which removes it
            // (and BlazeScreen's module with it).
            assertEquals(listOf(true), empties)
        }
    }

    @Test
    fun theMomentsGridShowsTheTaggedMoments() {
        withStandInServer {
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent { VerticalMoments(listOf("first-team")) {} }
            // The grid is a different widget view class, found the same way as the rows.
            idleUntil { screen.window.decorView.find(BlazeMomentsWidgetGridView::class.java)?.viewModel?.uiItemsLiveData?.value != null }
            val grid = screen.window.decorView.find(BlazeMomentsWidgetGridView::class.java)!!
            assertEquals(listOf("mo1", "mo2"), grid.viewModel.uiItemsLiveData.value!!.map { it.id })

        }
    }

    @Test
    fun aMomentNotKeptUnderTheWidgetClosesThePlayer() {
        // These args name a moment id that no widget list holds; the other fields are not what
        // this test checks.
        val args = MomentsPlayerArgs(
            null, "no-widget", "no-widget", "", null, EventStartTrigger.WIDGET,
            BlazeMomentsAdsConfigType.NONE, "no-such-moment",
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MomentsActivity::class.java).putExtra("momentsActivityArgs", args)
        // isFinishing right after setup shows the activity ended itself during start-up instead of
        // showing a player.
        assertTrue(Robolectric.buildActivity(MomentsActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun anEmptyTagIsRefusedWithoutARequestAndTheRailReportsEmpty() {
        // This test starts no server, so the empty report cannot come from a server reply.
        val empties = mutableListOf<Boolean>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent { HorizontalStories(false, Color.Black, null, listOf(""), { empties += it }, {}) }
        idleUntil { empties.isNotEmpty() }
        assertEquals(listOf(true), empties)
    }

    /**
     * Returns null whenever the state is anything other than WidgetUiStateSuccess, so the waits
     * above can poll it until items appear.
     */
    private fun app.blaze.internal.StoriesWidgetViewModel.storyIds() =
        (uiState.value as? app.blaze.internal.WidgetUiStateSuccess)?.items?.map { it.id }
}
