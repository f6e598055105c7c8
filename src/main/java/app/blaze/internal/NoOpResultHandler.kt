/*
 * Result callback that accepts any BlazeResult and does nothing.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object NoOpResultHandler : Function1<BlazeResult<*>, Unit> {

    override fun invoke(result: BlazeResult<*>) = Unit
}
