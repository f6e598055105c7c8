package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Ignores any BlazeResult it gets, serving wherever a result callback is required.
 */
private object EmptyBlazeResultHandlerTwo : (BlazeResult<*>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") result: BlazeResult<*>) {}
}
