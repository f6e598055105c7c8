/*
 * Coroutine exception handler, installed under the given key, that forwards every uncaught
 * throwable to the SDK's global throwable catcher. It passes null as the second argument and
 * ignores the context.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionHandler3 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public GlobalExceptionHandler3(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }
}
