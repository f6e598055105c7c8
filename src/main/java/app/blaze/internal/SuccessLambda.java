/*
 * Suspend lambda that tells the stored callback an operation succeeded, passing a
 * BlazeResult.Success that wraps Unit because there is no payload.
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

public final class SuccessLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public SuccessLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance for each run, bound to the new completion; the scope argument is
        // dropped.
        return new SuccessLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuccessLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so success is never reported in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Success<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
