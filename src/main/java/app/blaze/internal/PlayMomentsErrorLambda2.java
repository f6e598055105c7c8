/*
 * Single-argument suspend lambda that reports a failed moments playback by passing a
 * BlazeResult.Error with a fixed message to the stored callback.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PlayMomentsErrorLambda2 extends SuspendLambda implements Function1 {
    public final Function1 callback;

    public PlayMomentsErrorLambda2(Function1 function1, Continuation continuation) {
        // Arity 1 because the lambda takes only its continuation, with no scope argument.
        super(1, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each run gets a fresh instance tied to the new completion, carrying only the callback.
        return new PlayMomentsErrorLambda2(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PlayMomentsErrorLambda2) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, so the callback is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Error(null, null, "playMoments failed", null, 11, null));
        return Unit.INSTANCE;
    }
}
