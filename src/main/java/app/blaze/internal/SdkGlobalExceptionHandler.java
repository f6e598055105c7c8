/*
 * Installs as a coroutine exception handler and hands every throwable it receives, with null as
 * the extra argument, to BlazeSDK's global throwable catcher. The context of the failure is not
 * used.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.BlazeSDK;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SdkGlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(exception, null);
    }

    /**
     * Registration under the given key lets a coroutine context look this handler up when a
     * coroutine fails.
     */
    public SdkGlobalExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
