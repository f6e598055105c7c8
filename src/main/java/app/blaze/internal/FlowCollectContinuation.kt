/*
 * Passes the owner's momentsSheetFlow and a MomentsSheetCollector for that owner to collectFlow.
 */
package app.blaze.internal

import flows.collectFlow

class FlowCollectContinuation(
    private val owner: StoriesFragment2,
) {
    suspend operator fun invoke() {
        collectFlow(owner.viewModel.momentsSheetFlow, MomentsSheetCollector(owner))
    }
}
