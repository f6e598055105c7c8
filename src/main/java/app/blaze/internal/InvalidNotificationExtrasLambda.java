/*
 * Suspend lambda that reports an invalid notification-extras scheme to the callback as a
 * BlazeResult.Error. The error carries the PUSH entry point and the
 * INVALID_NOTIFICATION_EXTRAS_SCHEME code, with no explicit message. create copies the callback
 * into a fresh instance, and invoke runs it at once with Unit.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvalidNotificationExtrasLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public InvalidNotificationExtrasLambda(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvalidNotificationExtrasLambda(this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvalidNotificationExtrasLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so the error is only built and delivered on a normal
        // resume.
        ResultKt.throwOnFailure(invocation);
        BlazeResult.Error error = new BlazeResult.Error(EntryPoint.PUSH, ErrorCode.INVALID_NOTIFICATION_EXTRAS_SCHEME, null, null, 12, null);
        // Delivered synchronously, and the body completes with Unit without suspending.
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
