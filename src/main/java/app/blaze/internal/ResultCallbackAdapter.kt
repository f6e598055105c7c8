/*
 * Adapts a public BlazeResult callback so it can receive internal results, converting each result
 * before forwarding it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class ResultCallbackAdapter(
    private val callback: ((BlazeResult<*>) -> Unit)
) : (InternalResult) -> Unit {

    override fun invoke(p1: InternalResult) {
        val internalResult = p1

        val converted: BlazeResult<*> = when (internalResult) {
            is SuccessResult -> {
                BlazeResult.Success(Unit)
            }

            is InternalErrorResult -> {
                // Every error is reported under the UNIVERSAL_LINK domain, which replaces the
                // internal domain while the reason and message are kept.
                BlazeResult.Error(
                    ErrorCode.UNIVERSAL_LINK,
                    internalResult.reason,
                    internalResult.message
                )
            }
        }

        callback(converted)
    }
}
