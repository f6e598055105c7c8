/*
 * Wraps a callback so that it receives a fixed, public result shape whatever the inner result
 * carries.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/** Maps an internal result for [callback]; any error becomes a story playback failure. */
internal class PlayStoryResultMapper(
    private val callback: Function1<BlazeResult<*>, Unit>,
) : Function1<BlazeResult<*>, Unit> {
    override fun invoke(result: BlazeResult<*>) {
        // A success's value is dropped and replaced by Unit, and any error is replaced by a fixed
        // FAILED_PLAYING_STORY error, so the original error's details never reach callback.
        when (result) {
            is BlazeResult.Success -> callback(BlazeResult.Success(Unit))
            is BlazeResult.Error -> callback(
                BlazeResult.Error(
                    EntryPoint.ENTRY_POINT,
                    ErrorCode.FAILED_PLAYING_STORY,
                    "failed Playing stories"
                )
            )
        }
    }
}
