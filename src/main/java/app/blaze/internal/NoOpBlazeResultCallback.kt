/*
 * Supplies a callback that ignores every BlazeResult, shared through the single NO_OP instance.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class NoOpBlazeResultCallback : (BlazeResult<*>) -> Unit {

    override fun invoke(result: BlazeResult<*>) {
        // do nothing
    }

    companion object {
        val NO_OP = NoOpBlazeResultCallback()
    }
}
