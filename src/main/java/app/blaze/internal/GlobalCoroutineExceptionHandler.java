/*
 * Coroutine exception handler that forwards every uncaught coroutine exception to the global
 * throwable catcher, with null as the second argument.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }

    /**
     * The key given here is what coroutines look up to find this element as their handler.
     */
    public GlobalCoroutineExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
