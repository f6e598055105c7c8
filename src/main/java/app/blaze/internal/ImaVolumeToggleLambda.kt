package app.blaze.internal

import com.ixsafen.blazesdk.ads.ima.exo_player.ImaPresenterActivity

class ImaVolumeToggleLambda(
    private val activity: ImaPresenterActivity
) : (Boolean) -> Unit {

    /**
     * Mutes the ad player when the device volume is zero, otherwise plays at full volume.
     */
    override fun invoke(muted: Boolean) {
        // The flag is inverted: a device volume of 0 gives flag 1 and player volume 0f. Any other
        // volume gives 1f.
        val volume = if (currentMediaVolume(activity) == 0) 1 else 0
        (activity.binding as ImaPlayerBinding).playerView.player?.volume = if (volume == 0) 1f else 0f
    }
}
