/*
 * Result callback that accepts any result and does nothing with it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object BlazeResultNoOpHandler : (BlazeResult<*>) -> Unit {
    override fun invoke(result: BlazeResult<*>) = Unit
}
