/*
 * Error callback that ignores every BlazeResult.Error it receives.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object NoOpErrorHandler : Function1<BlazeResult.Error, Unit> {

    override fun invoke(error: BlazeResult.Error) = Unit
}
