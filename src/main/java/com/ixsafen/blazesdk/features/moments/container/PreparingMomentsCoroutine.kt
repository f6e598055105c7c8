/*
 * Chains a repeat preparation behind an earlier one by waiting on the shared completion channel,
 * clearing the shared prepared flag, and returning the result of internalPrepareMoments unchanged.
 */
package com.ixsafen.blazesdk.features.moments.container

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Waits until the pending preparation has completed, then prepares the moments again.
 */
private suspend fun preparingMomentsCoroutine(
    containerId: String,
    dataSource: BlazeDataSourceType,
    cachingLevel: BlazeCachingLevel,
    shouldOrderMomentsByReadStatus: Boolean,
    strictCheck: Boolean,
): BlazeResult<*> {
    // Suspends here until a completion value can be received from the channel.
    BlazeMomentsPlayerContainer.preparationCompletionChannel.receive()
    // The flag is cleared before preparing again, so readers see the moments as not prepared while
    // this run is in progress.
    BlazeMomentsPlayerContainer.areMomentsCurrentlyPrepared.set(false)
    return BlazeMomentsPlayerContainer.internalPrepareMoments(
        containerId = containerId,
        dataSource = dataSource,
        cachingLevel = cachingLevel,
        shouldOrderMomentsByReadStatus = shouldOrderMomentsByReadStatus,
        strictCheck = strictCheck,
    )
}
