/*
 * Maps an internal result to a public BlazeResult and passes it to the callback. A success becomes
 * Success(Unit); an error keeps its domain, reason and message and gets null as its last argument.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class ResultConverter(private val callback: (BlazeResult<Unit>) -> Unit) : Function1<InternalResult, Unit> {
    override fun invoke(internalResult: InternalResult) {
        val result = when (internalResult) {
            is InternalSuccess -> BlazeResult.Success(Unit)
            is InternalErrorResult -> BlazeResult.Error(internalResult.domain, internalResult.reason, internalResult.message, null)
        }
        callback(result)
    }
}
