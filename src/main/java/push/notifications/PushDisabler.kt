/*
 * Turns SFMC push off once the push module is ready and reports false through the optional
 * callback. If push was already off, the callback fires only when notifyWhenUnchanged is set, and
 * no telemetry entry is written.
 */
package push.notifications

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushDisabler(
    private val context : Context,
    private val telemetry: AnalyticsTracker,
    private val session: AppSession,
    private val callback: ((Boolean) -> Unit)?,
    private val notifyWhenUnchanged: Boolean
) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val isPushEnabled = pmi.pushMessageManager.isPushEnabled
        if (isPushEnabled) {
            // Only an actual change is logged to telemetry, and the log happens after the callback
            // has run.
            pmi.pushMessageManager.disablePush()
            callback?.invoke(false)

            val log: String = "---------- Disable notifications push -------------------\npushMessageManager.disablePush()"
            val userVersion = session.guest?.makerId ?: ""
            telemetry.appendLogEntry(context, userVersion, log)

        } else if (notifyWhenUnchanged) {
            callback?.invoke(false)
        }
    }
}
