package com.ixsafen.blazesdk.features.moments.container

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Static ignore lambda for discarding results.
 */
private object IgnoreBlazeResultLambda : (BlazeResult<*>) -> Unit {
    /**
     * One shared instance that can be passed wherever a callback is required but the result is not
     * needed.
     */
    override fun invoke(result: BlazeResult<*>) {
        // Result is ignored
    }
}
