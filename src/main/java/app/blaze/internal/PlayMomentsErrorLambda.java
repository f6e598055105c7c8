/*
 * Suspend lambda that reports a playMoments failure to the callback as a BlazeResult.Error. It
 * uses the captured failure's message and has no explicit entry point or code. create passes the
 * same callback and failure to each new instance, and invoke runs it immediately with Unit.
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

public final class PlayMomentsErrorLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final FailureResult failure;

    public PlayMomentsErrorLambda(Function1 callback, FailureResult failure, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayMomentsErrorLambda(this.callback, this.failure, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayMomentsErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so the failure is only reported on a normal resume.
        ResultKt.throwOnFailure(invocation);
        String message = this.failure.getMessage();
        // Falls back to "playMoments failed" when the failure has no message. For example, a
        // failure with a null message still yields a readable error text.
        BlazeResult.Error error = new BlazeResult.Error(null, null, message != null ? message : "playMoments failed", null, 11, null);
        // Delivered synchronously, and the body returns Unit without suspending.
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
