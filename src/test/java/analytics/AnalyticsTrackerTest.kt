/*
 * Checks that AnalyticsTracker.trackEvent gives every registered Trackable one bundle of
 * data-layer keys per event. Each Recorder stands in for a platform and keeps what it receives.
 * Two events are sent: a screen view with no EventContent, and a link that has an eventAction. The
 * same events are then compared between the Tealium and Firebase recorders.
 */
package analytics

import analytics2.AnalyticsHierarchy
import analytics2.EventContent
import analytics2.UserAnalytics
import android.os.Bundle
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys
import config.PlatformType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tracked screen reaches each registered tracker as one bundle with the data-layer keys. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    /**
     * Keeps each slug key and bundle passed to fillBundle in order, so sent[0] is the first event
     * this recorder received.
     */
    private class Recorder(private val platform: PlatformType) : Trackable {
        val sent = ArrayList<Pair<String, Bundle>>()
        override fun toEvent() = platform
        override fun fillBundle(bundle: Bundle, slugKey: String) { sent += slugKey to bundle }
        override fun screenName() = "_"
    }

    /**
     * The key objects and userUpdater are set before any event, and the user_ values in the bundle
     * come from the UserAnalytics built here.
     */
    private fun tracker(vararg trackers: Trackable) = AnalyticsTracker().apply {
        technicalKeys = TechnicalKeys(appVersion = "1.0")
        videoKeys = VideoKeys()
        contentKeys = ContentKeys(language = "es")
        userUpdater = { UserAnalytics("guest-1", "", "client-1", "fan@example.com", true) }
        this.trackers.addAll(trackers)
    }

    @Test
    fun screenViewAndLinkReachTheTrackers() {
        val tealium = Recorder(PlatformType.TEALIUM)
        val firebase = Recorder(PlatformType.FIREBASE)
        val analytics = tracker(tealium, firebase)

        // The hierarchy "home", "", "news" yields the screen name "home-news", with the empty
        // middle part left out.
        analytics.trackEvent(AnalyticsHierarchy("home", "", "news"), null)
        analytics.trackEvent(AnalyticsHierarchy("home"), EventContent(eventAction = "Menú-Inicio"))

        val (action, bundle) = tealium.sent[0]
        assertEquals("view", action)
        assertEquals("home-news", bundle.getString("content_screenName"))
        assertEquals("guest", bundle.getString("user_userType"))
        assertEquals("1", bundle.getString("user_profileConsent"))
        // The email is 15 characters long, so a 64-character value shows that it is not sent as
        // given.
        assertEquals(64, bundle.getString("user_hashedEmail")!!.length)
        assertEquals("n/a", bundle.getString("video_videoIsLive"))
        // The sequence counts events per tracker: 1 for the view, 2 for the link.
        assertEquals("1", bundle.getString("technical_eventSequence"))
        assertEquals("link", tealium.sent[1].first)
        assertEquals("2", tealium.sent[1].second.getString("technical_eventSequence"))

        // Firebase receives no hashed email. Its link action is the eventAction with the accent
        // dropped and the hyphen turned into an underscore: "Menú-Inicio" becomes "Menu_Inicio".
        assertEquals(null, firebase.sent[0].second.getString("user_hashedEmail"))
        assertEquals("Menu_Inicio", firebase.sent[1].first)
    }
}
