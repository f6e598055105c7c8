/*
 * Stateless callback that accepts any BlazeResult and ignores it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

internal object IgnoreResultCallback2 : (BlazeResult<*>) -> Unit {
    override fun invoke(p1: BlazeResult<*>) {
        // No-op
    }
}
