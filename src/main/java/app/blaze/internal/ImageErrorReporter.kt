/*
 * Forwards image load failures to the SDK's global throwable catcher as a PLAYER-domain
 * FAILED_TO_LOAD_IMAGE_ASSET error. The message falls back to "Failed loading image" when the
 * throwable has none.
 */
package app.blaze.internal

import app.image.FailureResult
import com.ixsafen.blazesdk.shared.BlazeSDK

object ImageErrorReporter : Function1<FailureResult, Unit> {
    override fun invoke(error: FailureResult) {
        val throwable = error.throwable
        BlazeSDK.globalThrowableCatcher.invoke(
            throwable,
            InternalErrorResult(
                ErrorDomain.PLAYER,
                ErrorCode.FAILED_TO_LOAD_IMAGE_ASSET,
                throwable.message ?: "Failed loading image"
            )
        )
    }
}
