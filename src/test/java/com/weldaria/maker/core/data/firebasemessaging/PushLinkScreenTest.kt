/*
 * A push that arrives while MainActivity is already running and showing its first page becomes a
 * notification, and the intent its tap carries is handed to that same activity as a new intent.
 * The link's screen must then show, and back must return to the page shown before. The order
 * matters: the activity is set up and its page awaited before the push, so the intent reaches a
 * running app with a page under it.
 */
package com.weldaria.maker.core.data.firebasemessaging

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.await
import com.weldaria.maker.core.noSignIn
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 75: a push's tap reaches the app on screen (single-top, it takes the intent itself) and opens
 * the link's screen over the page it showed, where back leads.
 */
@RunWith(RobolectricTestRunner::class)
class PushLinkScreenTest {

    @Test
    fun aPushsTapOpensItsLinkOverTheRunningApp() = withStandInServer(::noSignIn) {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates no manifest providers, so Firebase is started by hand, but only when
        // no app exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Waiting for the first page's headline makes sure the start-up is over before the push
        // comes in.
        controller.get().await("Weldaria win the opener")
        val push = RemoteMessage.Builder("club@fcm.googleapis.com")
            .setData(mapOf("en" to """{"title":"Derby tonight","body":"Kick-off 20:00","link":"maker://app/videos?id=vd1"}""")).build()
        // The service is built and created as the system would build it, then given the message
        // directly; the data holds one payload, under "en".
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { shade.allNotifications.isNotEmpty() }
        // single() fails if the service posted no notification or more than one; savedIntent is
        // the intent the tap's PendingIntent wraps.
        val tap = shadowOf(shade.allNotifications.single().contentIntent).savedIntent
        // With single-top, a tap reaching the running activity goes to onNewIntent; this checks
        // the manifest, so the controller's newIntent below matches a device.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(tap.component!!, 0).launchMode)
        controller.newIntent(tap)
        assertTrue("Text more reactions" in controller.get().await("Text more reactions"))
        // Back goes through the activity's dispatcher, as the system back gesture does.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue("Weldaria win the opener" in controller.get().await("Weldaria win the opener"))
    }
}
