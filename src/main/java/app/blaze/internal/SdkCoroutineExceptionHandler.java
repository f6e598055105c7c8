/*
 * Coroutine context element that forwards every uncaught coroutine exception to the SDK-wide
 * throwable catcher. It passes null as the catcher's second argument and ignores the failing
 * context.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SdkCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }

    /**
     * The supplied key is how the coroutine runtime finds this element as the context's exception
     * handler.
     */
    public SdkCoroutineExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
