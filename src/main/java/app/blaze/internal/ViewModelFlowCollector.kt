/*
 * Sends the player view model's stateFlow, through FlowUtils.collectFlow, to an
 * OwnerCollectorAction built for the same owner.
 */
package app.blaze.internal

import kotlinx.coroutines.CoroutineScope
import util.FlowUtils

class ViewModelFlowCollector(private val owner: PagerHost) {

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    suspend fun collect(scope: CoroutineScope) {
        FlowUtils.collectFlow(
            owner.playerViewModel.stateFlow,
            OwnerCollectorAction(owner)
        )
    }
}
