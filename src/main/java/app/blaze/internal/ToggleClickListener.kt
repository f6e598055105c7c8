/*
 * A click listener that plays or pauses the pager host's player, then passes the same choice to
 * toggleForced.
 */
package app.blaze.internal

import android.view.View
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class ToggleClickListener(
    private val owner: MomentsLayoutController,
    private val enabled: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Inverted: enabled false plays and passes true to toggleForced; enabled true pauses and
        // passes false.
        val hostLive = !enabled
        val host = owner.listener as PagerHost
        // The outer catch covers getPlayerViewModel; the inner one covers the play, pause and
        // toggle calls. Both send failures to the global catcher.
        try {
            val live = host.getPlayerViewModel()
            try {
                if (hostLive) {
                    live.onPlay()
                } else {
                    live.onPause()
                }
                live.toggleForced(hostLive)
            } catch (t: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(t, null)
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }
}
