/*
 * Coroutine body that reports a failed external id update by passing an error with a fixed message
 * to the stored callback. It captures only the callback and runs straight through without
 * suspending.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExternalIdErrorEmitter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super BlazeResult.Error, Unit> $callback;

    public ExternalIdErrorEmitter(Function1<? super BlazeResult.Error, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExternalIdErrorEmitter(this.$callback, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs a new copy built by create, starting it with Unit as the resume value.
        return ((ExternalIdErrorEmitter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in on resume carries a failure, before any error is built.
        ResultKt.throwOnFailure(obj);
        BlazeResult.Error error = new BlazeResult.Error(null, null, "Failed To set external id", null, 11, null);
        this.$callback.invoke(error);
        return Unit.INSTANCE;
    }
}
