/*
 * Connects SDK readiness to push disabling. NotificationIntentFactory.requestDisablePush passes
 * this listener to SFMCSdk.requestSdk, and once the SDK is ready it builds a PushDisabler from the
 * same five values.
 */
package push.notifications

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class DisablePushOnSdkReady(
    private val context: Context,
    private val telemetry: AnalyticsTracker,
    private val session: AppSession,
    private val callback: ((Boolean) -> Unit)?,
    private val notifyWhenUnchanged: Boolean
) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        // The callback and notifyWhenUnchanged pass through unchanged, so PushDisabler alone
        // decides when the callback fires.
        sdk.mp(
            PushDisabler(
                context = context,
                telemetry = telemetry,
                session = session,
                callback = callback,
                notifyWhenUnchanged = notifyWhenUnchanged
            )
        )
    }
}
