/*
 * Suspend lambda that reports a failed playStories call by passing onError a BlazeResult.Error
 * with the message "playStories failed" and null for its other explicit fields. create copies the
 * callback, and invoke runs a fresh copy through invokeSuspend, which never suspends.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PlayStoriesFailedContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Function1<? super BlazeResult.Error, Unit> onError;

    public PlayStoriesFailedContinuation(Function1<? super BlazeResult.Error, Unit> function1, Continuation continuation) {
        super(1, continuation);
        this.onError = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation<?> continuation) {
        return new PlayStoriesFailedContinuation(this.onError, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((PlayStoriesFailedContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resumption is rethrown here, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        this.onError.invoke(new BlazeResult.Error(null, null, "playStories failed", null, 11, null));
        return Unit.INSTANCE;
    }
}
