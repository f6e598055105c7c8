package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * No-op callback: success and error results are both dropped.
 */
internal object IgnoreResultCallback : Function1<BlazeResult<*>, Unit> {
    override fun invoke(result: BlazeResult<*>) {
        // the result is intentionally ignored
    }
}
