/*
 * Starts OTBannerActivity only when routing rules are followed and the headless SDK reports that
 * the banner should be shown.
 */
package onetrust.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.weldaria.maker.ui.onetrust.OTBannerActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

object BannerLauncher {
    /**
     * The SDK is only created and queried when followRoutingRules is true. Otherwise nothing is launched.
     */
    fun showBannerIfNeeded(context: Context, followRoutingRules: Boolean) {
        val shouldShowBanner =
            if (followRoutingRules) {
                // A new SDK instance is built from the given context on each call.
                val publisher = OTPublishersHeadlessSDK(context)
                publisher.shouldShowBanner()
            } else {
                false
            }

        if (shouldShowBanner) {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context, such as
            // an application context. The null bundle means the launch uses no extra options.
            ContextCompat.startActivity(
                context,
                Intent(context, OTBannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                null
            )
        }
    }
}
