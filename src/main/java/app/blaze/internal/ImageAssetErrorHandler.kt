package app.blaze.internal

import coil.request.ErrorResult
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Reports a failed image load as an internal player error through [BlazeSDK.globalThrowableCatcher].
 */
object ImageAssetErrorHandler : (ErrorResult) -> Unit {

    override fun invoke(error: ErrorResult) {
        val throwable = error.throwable
        // The throwable's message becomes the error text, and a null message falls back to a fixed
        // string.
        BlazeSDK.globalThrowableCatcher(
            throwable,
            InternalErrorResult(
                ErrorCode.PLAYER,
                ErrorCause.FAILED_TO_LOAD_IMAGE_ASSET,
                throwable.message ?: "Failed loading image"
            )
        )
    }
}
