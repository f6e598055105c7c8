/*
 * Converts any BlazeResult into a BlazeResult<Unit>. A success drops its payload, and an error is
 * rewrapped with the FAILED_PLAYING_MOMENT code, keeping its message or using a default when that
 * message is null.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

class PlayMomentResultMapper(private val callback: (BlazeResult<Unit>) -> Unit) : (BlazeResult<*>) -> Unit {
    override fun invoke(result: BlazeResult<*>) {
        when (result) {
            is BlazeResult.Error -> {
                callback(BlazeResult.Error(EntryPoint.ENTRY_POINT, ErrorCode.FAILED_PLAYING_MOMENT, result.message ?: "failed Playing moments"))
            }
            is BlazeResult.Success<*> -> callback(BlazeResult.Success(Unit))
        }
    }
}
