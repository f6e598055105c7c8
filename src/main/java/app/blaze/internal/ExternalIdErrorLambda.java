/*
 * Coroutine body that reports a failed external-id update by passing a BlazeResult.Error with a
 * fixed message to the stored callback; create and invoke make a fresh copy for each run and
 * execute it.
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

public final class ExternalIdErrorLambda extends SuspendLambda implements Function2 {

    public final Function1 callback;

    public ExternalIdErrorLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the new completion, carrying over only the
        // callback; the scope argument is dropped.
        return new ExternalIdErrorLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExternalIdErrorLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so the callback runs straight away on whatever dispatcher
        // launched this coroutine.
        this.callback.invoke(new BlazeResult.Error(null, null, "Failed To set external id", null, 11, null));
        return Unit.INSTANCE;
    }
}
