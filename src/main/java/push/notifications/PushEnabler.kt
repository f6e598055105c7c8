/*
 * Turns SFMC push on once the push module is ready and reports true through the optional callback.
 * If push was already on, the callback receives true only when notifyWhenUnchanged is set, and
 * nothing is logged.
 */
package push.notifications

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushEnabler(
    private val context : Context,
    private val telemetry: AnalyticsTracker,
    private val session: AppSession,
    private val callback: ((Boolean) -> Unit)?,
    private val notifyWhenUnchanged: Boolean
) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val isPushEnabled = pmi.pushMessageManager.isPushEnabled

        if (!isPushEnabled) {
            // The callback runs right after enablePush, before the telemetry entry for this change
            // is appended.
            pmi.pushMessageManager.enablePush()
            callback?.invoke(true)

            //log for notificacions
            val logs : String = "---------- Enable notifications push -------------------\npushMessageManager.enablePush()"
            val userVersion = session.guest?.makerId ?: ""
            telemetry.appendLogEntry(context, userVersion, logs)

        } else if (notifyWhenUnchanged) {
            callback?.invoke(true)
        }
    }
}
