/*
 * A RemoteMessage whose data maps language codes to JSON payloads is handed to a freshly created
 * service, and the notification it posts is read back from the shadow NotificationManager. The
 * tests check which language's payload is picked from the stored preference, which channel it goes
 * to, and that the content intent opens MainActivity with ACTION_VIEW on the payload's link. They
 * also check that a second push does not replace the first.
 */
package com.weldaria.maker.core.data.firebasemessaging

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 75: a push handed to the service is shown, and its tap opens MainActivity on the push's link. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * The JSON is built by plain string templating, so a title or link holding a quote would break
     * it.
     */
    private fun payload(title: String, link: String) = """{"title":"$title","body":"Doors open at 18:00","link":"$link"}"""

    /**
     * Builds a service and optionally stores a language first, then delivers data and waits up to
     * ten seconds of real time, sleeping rather than running the looper; single() fails on zero or
     * several notifications.
     */
    private fun receive(data: Map<String, String>, language: String? = null): Notification {
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        language?.let {
            // commit() writes synchronously, so the language is stored before onMessageReceived
            // runs; with a null language the preferences are left as they are.
            service.getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE).edit().putString("LANGUAGE", it).commit()
        }
        service.onMessageReceived(RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build())
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return manager.allNotifications.single()
    }

    @Test
    fun aPushInTheUsersLanguageIsShownAndItsTapOpensTheAppOnItsLink() {
        // With the stored language "es", the Spanish payload wins even though an English one is
        // present; the "topic" entry is not a language.
        val notification = receive(
            mapOf("es" to payload("Día de partido", "maker://games?id=g3"), "en" to payload("Match day", "maker://news?id=n1"), "topic" to "news_es"),
            language = "es"
        )
        assertEquals("Día de partido", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // When a payload in the user's language is found, the channel id is that language's code.
        assertEquals("es", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("maker://games?id=g3", tap.dataString)
    }

    @Test
    fun aPushWithoutTheUsersLanguageFallsBackToItsOnlyLanguageAndTheGeneralChannel() {
        // Only "en" is present and no language is stored, so the single payload is used and its
        // channel is "Miscellaneous".
        val notification = receive(mapOf("en" to payload("Match day", "maker://news?id=n1")))
        assertEquals("Match day", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Miscellaneous", notification.channelId)
        assertEquals("maker://news?id=n1", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun twoPushesInARowAreBothShown() {
        // The first push goes through receive, which already asserts exactly one notification; the
        // second uses a new service on the same shadow manager.
        receive(mapOf("en" to payload("Match day", "maker://news?id=n1")))
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("club@fcm.googleapis.com").setData(mapOf("en" to payload("Kick-off", "maker://games?id=g3"))).build())
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Comparing as sets ignores posting order; if the second notification replaced the first,
        // only one title would remain and this would fail.
        assertEquals(setOf("Match day", "Kick-off"), manager.allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }.toSet())
    }
}
