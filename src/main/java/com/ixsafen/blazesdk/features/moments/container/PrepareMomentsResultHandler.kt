/*
 * Runs preparation with strictCheck set to true and reduces the outcome for the caller, who learns
 * only success or failure and never receives the prepared moments.
 */
package com.ixsafen.blazesdk.features.moments.container

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the moments and reports the result on the main thread.
 */
private suspend fun prepareMomentsResultHandler(
    containerId: String,
    dataSource: BlazeDataSourceType,
    cachingLevel: BlazeCachingLevel,
    shouldOrderMomentsByReadStatus: Boolean,
    result: ((BlazeResult<*>) -> Unit),
) {
    val selfResult = BlazeMomentsPlayerContainer.internalPrepareMoments(
        containerId = containerId,
        dataSource = dataSource,
        cachingLevel = cachingLevel,
        strictCheck = true,
        shouldOrderMomentsByReadStatus = shouldOrderMomentsByReadStatus,
    )

    // Any successful value is replaced by Unit; a result that is neither Success nor Error leaves
    // the callback uncalled.
    if (selfResult is BlazeResult.Success) {
        withContext(Dispatchers.Main) {
            result.invoke(BlazeResult.Success(Unit))
        }
    }

    if (selfResult is BlazeResult.Error) {
        // The error is rebuilt from its message alone, with null as its second argument.
        val errorMessage = selfResult.message
        withContext(Dispatchers.Main) {
            result.invoke(BlazeResult.Error(errorMessage, null))
        }
    }
}
