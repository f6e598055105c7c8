/*
 * Submits the user's answer to an interaction, but only while the moments layout still shows the
 * item the answer was given for. The answer goes through the player view model's interaction
 * executor inside its IO scope, and any throwable is handed to the SDK's global catcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class InteractionResponseHandler(private val interactionHolder: MomentsLayoutController, private val expectedState: PlayableItem?, private val interactionModel: InteractionModel) : Function1<String, Unit> {

    override fun invoke(response: String) {
        val holder = interactionHolder
        // With no current moment data, nothing is shown, so the answer is dropped.
        val current = holder.momentData ?: return
        // Only answer while the same item is still shown.
        if (expectedState?.itemId != current.itemId) return
        val interactionId = interactionModel.id
        val interactionType = interactionModel.type
        val host = holder.listener as PagerHost
        try {
            val vm = host.playerViewModel
            try {
                vm.safeViewModelScopeIO {
                    vm.interactionExecutor.submitAnswer(interactionId, interactionType, response)
                }
            } catch (throwable: Throwable) {
                // The inner catch covers only errors raised while the submit is launched from
                // here.
                BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
            }
        } catch (throwable: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }
}
