/*
 * Collects the host view model's position updates and hands each one, together with the host, to
 * handlePositionUpdate.
 */
package app.blaze.internal

import flows.collectEach
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlow(host: PagerHost) {
    host.viewModel.positionUpdates.collectEach { positionUpdate ->
        handlePositionUpdate(host, positionUpdate)
    }
}
