/*
 * Forwards each uncaught coroutine throwable to the SDK's global throwable catcher with a null
 * second argument, without looking at the coroutine context. The key supplied to the constructor
 * decides which context slot it fills.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Given CoroutineExceptionHandler.Key, coroutines carrying this element in their context hand
     * their failures to handleException.
     */
    public GlobalExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(th, null);
    }
}
