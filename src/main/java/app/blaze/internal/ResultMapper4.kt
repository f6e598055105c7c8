/*
 * Maps an internal result to the public BlazeResult<Unit> and passes it to the callback.
 * InternalSuccess becomes Success(Unit), and InternalErrorResult becomes Error carrying its
 * domain, reason and message, with null as the fourth argument.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

class ResultMapper4(private val callback: (BlazeResult<Unit>) -> Unit) : (AbstractBase) -> Unit {
    override fun invoke(result: AbstractBase) {
        val publicResult: BlazeResult<Unit> = when (result) {
            is InternalSuccess -> BlazeResult.Success(Unit)
            is InternalErrorResult -> {
                val msg = result.message
                val domain = result.domain
                val reason = result.reason
                BlazeResult.Error(domain, reason, msg, null)
            }
        }
        callback.invoke(publicResult)
    }
}
