/*
 * Passes a throwable and an optional error to a new SdkErrorReporter, which is run through
 * BlazeSDK.dispatchOnMain.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal object ThrowableDispatcher : (Throwable, InternalErrorResult?) -> Unit {
    override fun invoke(throwable: Throwable, error: InternalErrorResult?) {
        BlazeSDK.dispatchOnMain(
            block = SdkErrorReporter(throwable, error),
        )
    }
}
