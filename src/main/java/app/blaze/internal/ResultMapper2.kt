/*
 * Converts an internal success or error into a public result and forwards it to the callback.
 * Every error is reported with the universal link error code, keeping the internal reason and
 * message.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class ResultMapper2(private val callback: (BlazeResult<Unit>) -> Unit) : InternalCallback {

    override fun invoke(blazeInternalResult: InternalResult) {
        val result = when (blazeInternalResult) {
            is InternalSuccess -> BlazeResult.Success(Unit)
            is InternalError ->
                BlazeResult.Error(
                    errorCode = ErrorCode.UNIVERSAL_LINK,
                    errorReason = blazeInternalResult.reason,
                    errorMessage = blazeInternalResult.message
                )
        }
        callback.invoke(result)
    }
}
