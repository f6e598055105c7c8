/*
 * Reduces a list-valued fetch result to a Unit result for the callback, so the caller only learns
 * whether content was found.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class ResultMapper(private val callback: (BlazeResult<Unit>) -> Unit) :
    Function1<BlazeResult<out List<*>>, Unit> {
    override fun invoke(internalResult: BlazeResult<out List<*>>) {
        val transformed = when (internalResult) {
            is BlazeResult.Success -> if (internalResult.value.isEmpty()) {
                BlazeResult.Error(
                    ErrorCode.ENTRY_POINT,
                    ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE,
                    "There are no results found for the provided dataSourceType"
                )
            } else {
                BlazeResult.Success(Unit)
            }
            is BlazeResult.Error -> {
                // Every fetch error is reported as FAILED_FETCHING_CONTENT. It keeps the original
                // message, or uses a fixed fallback text when the message is null.
                BlazeResult.Error(
                    ErrorCode.ENTRY_POINT,
                    ErrorCause.FAILED_FETCHING_CONTENT,
                    internalResult.message ?: "failed fetching content"
                )
            }
        }
        callback(transformed)
    }
}
