/*
 * A result callback whose invoke ignores the given BlazeResult.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object NoOpResultCallback : (BlazeResult<*>) -> Unit {
    override fun invoke(result: BlazeResult<*>) { /* no-op */ }
}
