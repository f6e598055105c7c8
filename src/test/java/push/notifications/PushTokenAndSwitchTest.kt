/*
 * Checks that TokenSaveListener writes the push token to preferences only when the Firebase task
 * succeeds. It also checks which answers NotificationIntentFactory gives when push is switched on
 * and off.
 */
package push.notifications

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService
import app.di2.RepositoryModule
import messaging.TokenSaveListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 76: the push token is kept, and push is switched on and off in the Marketing Cloud SDK. */
@RunWith(RobolectricTestRunner::class)
class PushTokenAndSwitchTest {

    @Test
    fun aNewTokenIsKeptOnlyWhenFirebaseConfirmsIt() {
        // A created service gives the listener a real context and the same preferences file read
        // below.
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        val preferences = service.getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE)
        // A failed task leaves fcm_token unset.
        TokenSaveListener(service, "token-1").onComplete(Tasks.forException(IllegalStateException("no token")))
        assertNull(preferences.getString("fcm_token", null))
        TokenSaveListener(service, "token-2").onComplete(Tasks.forResult("token-2"))
        assertEquals("token-2", preferences.getString("fcm_token", null))
    }

    @Test
    fun pushIsSwitchedOnAndOffAndAnUnchangedSwitchIsReportedOnlyWhenAsked() {
        val context = RuntimeEnvironment.getApplication()
        val telemetry = RepositoryModule.providePlaceholderStore(appGraph().stabilityMarkerA)
        val session = appGraph().sessionStore.get()
        val answers = mutableListOf<Boolean>()
        // Start from push off, whatever an earlier test left.
        NotificationIntentFactory.requestDisablePush(context, telemetry, session, null)
        // From off, this enable changes the state and answers true. The second enable is unchanged
        // and still answers true. The third is unchanged with notifyWhenUnchanged = false, so it
        // answers nothing. The disable answers false. Four callbacks give three answers.
        NotificationIntentFactory.requestEnablePush(context, telemetry, session, { answers += it })
        NotificationIntentFactory.requestEnablePush(context, telemetry, session, { answers += it })
        NotificationIntentFactory.requestEnablePush(context, telemetry, session, { answers += it }, notifyWhenUnchanged = false)
        NotificationIntentFactory.requestDisablePush(context, telemetry, session, { answers += it })
        assertEquals(listOf(true, true, false), answers)
    }
}
