/*
 * Coroutine exception handler that routes each uncaught throwable to the global throwable catcher
 * on BlazeSDK.INSTANCE, together with a null second argument. It discards the coroutine context.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SdkThrowableExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }

    /**
     * Built with the handler key so that the context element is found when an exception goes
     * unhandled.
     */
    public SdkThrowableExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
