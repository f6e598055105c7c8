/*
 * Passes the owner's blockUserInteractionFlow and a BlockUserInteractionUpdater for that owner to
 * collectFlow.
 */
package app.blaze.internal

import flows.collectFlow

class FlowCollectContinuationN(
    private val owner: StoriesFragment2,
) {
    suspend operator fun invoke() {
        collectFlow(owner.viewModel.blockUserInteractionFlow, BlockUserInteractionUpdater(owner))
    }
}
