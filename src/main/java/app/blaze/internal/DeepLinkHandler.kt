/*
 * Opens a link from a moment through the player fragment that listens to the view holder, sending
 * any failure to the SDK's global throwable catcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.BlazeSDK

/** Opens a link tapped in a moment. */
internal class DeepLinkHandler(
    private val controller: MomentsViewHolder,
    @JvmField
    private val playable: PlayableItem,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val fragment = controller.listener as MomentsPlayerFragment
        try {
            // Because playerViewModel is read inside the try, a failure while getting it is also
            // caught, and then the link is not opened.
            fragment.playerViewModel
            fragment.openLink(BlazePlayerType.MOMENTS, url)
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
        Unit
    }
}
