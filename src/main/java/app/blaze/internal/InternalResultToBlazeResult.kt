/*
 * Converts an internal IModel outcome into a public BlazeResult<Unit> and passes it to the
 * supplied callback.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

class InternalResultToBlazeResult(
    private val callback: (BlazeResult<Unit>) -> Unit
) : (IModel) -> Unit {
    override fun invoke(internalResult: IModel) {
        // Success carries Unit; an error keeps domain, reason and message, and its last argument
        // is always null.
        val result = when (internalResult) {
            is BlazeInternalSuccess -> BlazeResult.Success(Unit)
            is InternalErrorResult -> BlazeResult.Error(
                internalResult.domain,
                internalResult.reason,
                internalResult.message,
                null
            )
        }
        callback(result)
    }
}
