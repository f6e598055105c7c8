/*
 * Adapts an internal success-or-error result into a client-facing BlazeResult and passes it to the
 * stored callback, so internal operations can report to client code through a single function
 * value.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Maps internal result to client-facing result.
 */
private class BlazeResultMapper(
    private val callback: (BlazeResult<Unit>) -> Unit
) : (AbstractBase) -> Unit {

    override fun invoke(internalResult: AbstractBase) {
        // Used as an expression, this when must be exhaustive, so a new AbstractBase subtype needs
        // its own branch here.
        val clientFacingResult: BlazeResult<Unit> = when (internalResult) {
            is BlazeInternalSuccess -> BlazeResult.Success(Unit)
            is InternalErrorResult -> BlazeResult.Error(
                internalResult.domain,
                internalResult.reason,
                internalResult.message,
                null
            )
        }
        callback(clientFacingResult)
    }
}
