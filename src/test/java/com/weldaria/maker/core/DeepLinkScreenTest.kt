package com.weldaria.maker.core

import advertising.AdvertisingIdManager
import app.database.entity.GuestTable
import app.local.preferences.DataStorePreferencesRepositoryImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 5: the link MainActivity is opened with opens its screen once the main graph has opened its
 * first tab, and only then (job 4's recreate does not open it again). The user is a returning one (a first run's main scaffold turns the first-run flag off,
 * and the start-up graph then starts again elsewhere): the app's data store holds the first-run flag
 * off, its database the guest that accepted the current privacy policy, and its advertising
 * preferences the ids that guest was registered with, so the start-up graph starts on the main graph
 * and stays there.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreenTest {

    @Test
    fun theLinkTheAppWasOpenedWithOpensItsScreen() = withStandInServer({ server ->
        noSignIn(server)
        server.store.put("guests", JsonObject().apply {
            addProperty("uuid", "returning-guest"); addProperty("majorVersionAccepted", 1); addProperty("minorVersionAccepted", 0)
        })
    }) {
        runBlocking {
            val app = RuntimeEnvironment.getApplication()
            AdvertisingIdManager(app).getGuestEdit()
            DataStorePreferencesRepositoryImpl(app).putBoolean("IS_FIRST_TIME_APP", false)
            appGraph().databaseProvider.get().guestDao().insertGuest(GuestTable(uuid = "returning-guest", majorVersionPrivacyPolicy = 1))
        }
        // n3 is on no page of the menu's first tab: only its detail screen shows its title.
        val activity = start("maker://app/news?id=n3")
        val shown = activity.await("Members-only: training day")
        assertTrue(shown.toString(), "Members-only: training day" in shown)
        // A language change recreates the activity with the same intent: its link was opened and
        // is not opened again (the new activity's graph is not set yet when its scaffold first draws).
        activity.recreate()
        waitUntil { activity.isDestroyed && shownWindows().any { "Home" in shownTexts(it) } }
        assertTrue(activity.isDestroyed && shownWindows().any { "Home" in shownTexts(it) })
    }
}
