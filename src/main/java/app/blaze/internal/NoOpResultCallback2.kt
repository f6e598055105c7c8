/*
 * Result callback that ignores every BlazeResult, for callers that need no outcome.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

object NoOpResultCallback2 : (BlazeResult<*>) -> Unit {
    override fun invoke(result: BlazeResult<*>) {
        // Do nothing
    }
}
