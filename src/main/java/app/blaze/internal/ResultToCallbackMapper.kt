/*
 * Adapts a callback that takes a unit result so it can receive a typed result. A success holding
 * an empty list becomes a no-content error, a non-empty success becomes plain success, and any
 * error becomes a fetch-failure error. That error keeps the original message, or uses a default
 * when there is none.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class ResultToCallbackMapper<T>(
    private val callback: (BlazeResult<Unit>) -> Unit,
) : (BlazeResult<T>) -> Unit {
    override fun invoke(internalResult: BlazeResult<T>) {
        val result: BlazeResult<Unit> =
            when (internalResult) {
                is BlazeResult.Success -> {
                    // The success value must be a List; any other type throws ClassCastException
                    // here instead of reaching the callback.
                    if ((internalResult.value as List<*>).isEmpty()) {
                        BlazeResult.Error(
                            code = ErrorCode.ENTRY_POINT,
                            cause = ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE,
                            message = "There are no results found for the provided dataSourceType",
                        )
                    } else {
                        BlazeResult.Success(Unit)
                    }
                }
                is BlazeResult.Error ->
                    BlazeResult.Error(
                        code = ErrorCode.ENTRY_POINT,
                        cause = ErrorCause.FAILED_FETCHING_CONTENT,
                        message = internalResult.message ?: "failed fetching content",
                    )
            }
        // Every invocation passes exactly one mapped result to the wrapped callback.
        callback.invoke(result)
    }
}
