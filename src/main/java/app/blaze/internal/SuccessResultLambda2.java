/*
 * Suspend lambda that, when run, reports success to a callback. It calls the callback once with
 * BlazeResult.Success wrapping Unit, then returns Unit. It never suspends, so the callback runs on
 * the thread that starts the coroutine step.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuccessResultLambda2 extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public SuccessResultLambda2(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SuccessResultLambda2(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws, although the scope
        // itself is never used.
        return ((SuccessResultLambda2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumes with a failure, it is rethrown here and the callback is not
        // called.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Success<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
