/*
 * Runs after a moment is shown. It fades in the holder's interaction view and then reports an
 * INTERACTION_VIEW event through the player view model, but only while the holder still shows the
 * same item this callback was built for.
 */
package app.blaze.internal

import android.view.View
import android.view.animation.AnimationUtils
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.shared.BlazeSDK

/** Fades in the interaction view of the shown moment and reports that it was viewed. */
internal class MomentViewAnimator(
    private val controller: MomentsViewHolder,
    @JvmField
    private val playable: PlayableItem?,
) : Function0<Unit> {
    override fun invoke() {
        val momentState = controller.momentData
        // If the holder has no moment data or now shows an item with a different id, nothing is
        // animated or reported; a null playable is treated as a different id.
        if (momentState == null || playable?.itemId != momentState.itemId) return

        val view = controller.interactionView

        view.visibility = View.VISIBLE
        // Setting the duration on the loaded animation fixes the fade at 250 ms, whatever the
        // animation resource declares.
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.blaze_anim_fade_in).apply {
            duration = 250L
        }
        view.startAnimation(animation)
        val fragment = controller.listener as MomentsPlayerFragment

        try {
            val viewModel = fragment.playerViewModel
            val currentType = viewModel.currentPlayable()?.type

            // The event is built from the view model's current playable rather than from playable;
            // only a MomentState reports, and ad items and other types report nothing.
            if (currentType is MomentState) {
                val props = viewModel.createMomentPlayerInteractionProps(currentType)
                viewModel.trackInteractionEvent(
                    EventActionName.INTERACTION_VIEW,
                    props
                )
            } else if (currentType is AdItem) {
                // nothing is reported for ads
            }
            Unit
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
        Unit
    }
}
