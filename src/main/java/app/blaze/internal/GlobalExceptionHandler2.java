/*
 * Coroutine context element registered under the key handed to its constructor, so a scope holding
 * it routes uncaught failures through handleException.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// Forwards uncaught coroutine exceptions to the SDK's global throwable catcher.
public final class GlobalExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public GlobalExceptionHandler2(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The throwable is the only real input; the second argument is always null here.
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }
}
