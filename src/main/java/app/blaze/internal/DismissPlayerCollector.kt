/*
 * Collects the SDK-wide dismiss flow for one web view activity. It finishes that activity on
 * DISMISS_HTML_PLAYER and ignores every other target, with the coroutine suspended in collect.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.web_view.BlazeWebViewActivity

        private suspend fun dismissPlayerCollector(activity: BlazeWebViewActivity) {
            BlazeSDK.dismissPlayerEventFlow.collect {
                when (it) {
                    DismissTarget.DISMISS_HTML_PLAYER -> activity.finish()
                    else -> { }
                }
            }
        }
