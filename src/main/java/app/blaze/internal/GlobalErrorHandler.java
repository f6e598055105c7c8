/*
 * Coroutine exception handler that sends every uncaught throwable to the SDK's global throwable
 * catcher with null as the second argument; the coroutine context is ignored. It registers under
 * whatever key the constructor is given.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Passing CoroutineExceptionHandler.Key makes coroutines launched with this element in their
     * context route failures here.
     */
    public GlobalErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(th, null);
    }
}
