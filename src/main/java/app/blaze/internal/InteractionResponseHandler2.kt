/*
 * Passes an interaction response string, together with the interaction's id and type, to an
 * InteractionResponseJob. The job runs in the moments view model's IO scope. The response is
 * dropped unless the holder still shows the item this handler was created for. Any failure while
 * starting the job goes to the SDK's global catcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel
import com.ixsafen.blazesdk.shared.BlazeSDK

class InteractionResponseHandler2(
    val viewModel: StoryViewHolder,
    val previousItem: PlayableItem?,
    val interactionModel: InteractionModel
) : Function1<String, Unit> {
    override fun invoke(interactionResponse: String) {
        val item = viewModel.currentItem
        if (item != null && previousItem?.itemId == item.itemId) {
            val id = interactionModel.id
            val type = interactionModel.type
            // The cast is outside the try block, so a listener that is not a MomentsFragment
            // throws ClassCastException to the caller.
            val fragment = viewModel.listener as MomentsFragment
            try {
                val momentsVm = fragment.viewModel
                momentsVm.safeViewModelScopeIO(
                    block = InteractionResponseJob(id, type, interactionResponse, momentsVm)
                )
            } catch (t: Throwable) {
                BlazeSDK.globalThrowableCatcher(t, null)
            }
        }
    }
}
