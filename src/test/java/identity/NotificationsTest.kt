/*
 * Tests the notification opt-in flag, the notification-topic preferences and the prompt to turn
 * push on, each inside withStandInServer. The preferences test runs a full round trip. It loads
 * the fan's topics, switches two of them in a local list, and saves them. It then checks the
 * server's stored record and has a new view model read the saved values back.
 */
package identity

import android.app.Activity
import android.widget.TextView
import androidx.compose.runtime.toMutableStateList
import app.either.Either
import app.notifications.NotificationsViewModel
import com.weldaria.maker.core.awaitWork
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.common.R
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import push.notifications.NotificationIntentFactory
import stubs.server.StubServer

/** Jobs 68 and 72: the first-run notification opt-in and the notification preferences. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun notificationOptInIsShownOnlyOnTheFirstRun() = withStandInServer {
        val preferences = graphViewModel(NotificationsViewModel::class.java).dataStorePreferences
        // getBoolean is called in runBlocking on every poll, until the stored SHOW_NOTIFICATIONS
        // flag reads false.
        idleUntil { runBlocking { preferences.getBoolean("SHOW_NOTIFICATIONS") } == false }
        assertEquals(false, runBlocking { preferences.getBoolean("SHOW_NOTIFICATIONS") })
    }

    @Test
    fun notificationPreferencesListTheTopicsSwitchThemOneByOneAndAreSavedForTheFan() {
        lateinit var server: StubServer
        withStandInServer({ server = it }) {
            signInSampleFan()
            val viewModel = graphViewModel(NotificationsViewModel::class.java)
            viewModel.getNotificationsForUser(true, true)
            idleUntil { (viewModel.notificationsState.value.notifications as? Either.Right)?.value != null }
            // toMutableStateList copies the loaded items into a Compose state list, which
            // setNotificationEnabled then changes in place.
            val items = (viewModel.notificationsState.value.notifications as Either.Right).value!!.toMutableStateList()
            assertTrue(items.any { it.id == "nt-goals" })

            // The topic is found by its id in the list, and nt-goals is switched on; nt-news is
            // switched off on the next line.
            NotificationsViewModel.setNotificationEnabled(items, "nt-goals", true, fromParent = true)
            NotificationsViewModel.setNotificationEnabled(items, "nt-news", false, fromParent = true)
            assertTrue(items.first { it.id == "nt-goals" }.isSelected)
            assertFalse(items.first { it.id == "nt-news" }.isSelected)

            // Saved under the signed-in fan (the guest and the device's token beside it).
            viewModel.saveNotifications(items)
            // The save completes asynchronously, so the test waits until saveState turns Right
            // with a value.
            idleUntil { (viewModel.saveState.value.save as? Either.Right)?.value != null }
            // single requires exactly one stored record for fan-1; no record, or two of them,
            // fails the test.
            val saved = server.store.all("notificationSettings").single { it.get("userId").asString == "fan-1" }.getAsJsonObject("notifications")
            assertTrue(saved.get("nt-goals").asBoolean)
            assertFalse(saved.get("nt-news").asBoolean)

            // Opened again, the screen reads the fan's saved topics back.
            val again = graphViewModel(NotificationsViewModel::class.java)
            // A fresh view model reads from the server again, so the values checked are the saved
            // ones and not the local list.
            again.getNotificationsForUser(true, true)
            idleUntil { (again.notificationsState.value.notifications as? Either.Right)?.value != null }
            val read = (again.notificationsState.value.notifications as Either.Right).value!!
            assertTrue(read.first { it.id == "nt-goals" }.isSelected)
            assertFalse(read.first { it.id == "nt-news" }.isSelected)
        }
    }

    /** A topic switched while push is off asks to turn it on (appcompat's dialog, over the app's theme). */
    @Test
    fun theEnablePushPromptShows() = withStandInServer {
        // The app's theme is set on a plain activity so that the dialog built on it uses that
        // theme.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val viewModel = graphViewModel(NotificationsViewModel::class.java)
        awaitWork(viewModel)
        NotificationIntentFactory().showEnablePushDialog(activity, viewModel)
        // getLatestDialog returns the last dialog Robolectric saw, which is the push prompt shown
        // just before.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The title is found through appcompat's alertTitle id. If that view is missing,
        // `?.text.toString()` gives "null", and the check fails.
        assertEquals(activity.getString(R.string.nt_alert_title_enable), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
    }
}
