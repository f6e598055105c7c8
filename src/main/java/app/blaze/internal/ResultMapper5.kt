/*
 * Forwards an internal Unit result to a public callback. Success becomes
 * BlazeResult.Success(Unit), and an internal error becomes BlazeResult.Error built from its
 * domain, reason and message.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/** Maps [BlazeInternalResult] (internal callbacks) to public [BlazeResult]. */
public class ResultMapper5(
    private val onResult: (BlazeResult<Unit>) -> Unit,
) : Function1<BlazeInternalResult<Unit>, Unit> {
    /**
     * The when is used as an expression, so it must cover every subtype of BlazeInternalResult for
     * this to compile.
     */
    override fun invoke(blazeInternalResult: BlazeInternalResult<Unit>): Unit =
        when (blazeInternalResult) {
            is BlazeInternalSuccess -> {
                onResult(BlazeResult.Success(Unit))
            }
            is InternalErrorResult -> {
                // On this path the fourth argument of BlazeResult.Error is always null, whatever
                // the internal error held.
                onResult(
                    BlazeResult.Error(
                        blazeInternalResult.domain,
                        blazeInternalResult.reason,
                        blazeInternalResult.message,
                        null,
                    ),
                )
            }
        }
}
