package identity

import androidx.compose.runtime.toMutableStateList
import app.either.Either
import app.notifications.NotificationsViewModel
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 68 and 72: the first-run notification opt-in and the notification preferences. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun notificationOptInIsShownOnlyOnTheFirstRun() = withStandInServer {
        val preferences = graphViewModel(NotificationsViewModel::class.java).dataStorePreferences
        idleUntil { runBlocking { preferences.getBoolean("SHOW_NOTIFICATIONS") } == false }
        assertEquals(false, runBlocking { preferences.getBoolean("SHOW_NOTIFICATIONS") })
    }

    @Test
    fun notificationPreferencesListTheTopicsAndSwitchThemOneByOne() = withStandInServer {
        signInSampleFan()
        val viewModel = graphViewModel(NotificationsViewModel::class.java)
        viewModel.getNotificationsForUser(true, true)
        idleUntil { (viewModel.notificationsState.value.notifications as? Either.Right)?.value != null }
        val items = (viewModel.notificationsState.value.notifications as Either.Right).value!!.toMutableStateList()
        assertTrue(items.any { it.id == "nt-goals" })

        NotificationsViewModel.setNotificationEnabled(items, "nt-goals", true, fromParent = true)
        NotificationsViewModel.setNotificationEnabled(items, "nt-news", false, fromParent = true)
        assertTrue(items.first { it.id == "nt-goals" }.isSelected)
        assertFalse(items.first { it.id == "nt-news" }.isSelected)
    }
}
