/*
 * Result callback that accepts any BlazeResult and does nothing with it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object BlazeResultIgnorer : (BlazeResult<*>) -> Unit {
    override fun invoke(ignored: BlazeResult<*>) = Unit
}
