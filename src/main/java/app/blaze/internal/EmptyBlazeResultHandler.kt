/*
 * Ignores any BlazeResult it gets, serving wherever a result callback is required.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

private object EmptyBlazeResultHandler : (BlazeResult<*>) -> Unit {
        override fun invoke(@Suppress("UNUSED_PARAMETER") result: BlazeResult<*>) {}
    }
