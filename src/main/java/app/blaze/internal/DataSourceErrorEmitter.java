/*
 * Coroutine body that turns a caught exception into an error result and hands it to a callback.
 * The body has no suspension point, so once started it builds the error and calls the callback in
 * one step.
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

public final class DataSourceErrorEmitter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super BlazeResult.Error, Unit> $callback;
    public final Exception $exception;

    public DataSourceErrorEmitter(Function1<? super BlazeResult.Error, Unit> callback, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$exception = exception;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataSourceErrorEmitter(this.$callback, this.$exception, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each launch works on a fresh copy made by create, so the captured callback and exception
        // are shared but per-run state is not.
        return ((DataSourceErrorEmitter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String message;
        ResultKt.throwOnFailure(obj);
        // A null exception message falls back to the fixed text, so the callback never receives a
        // null message.
        BlazeResult.Error error = new BlazeResult.Error(null, null, (message = this.$exception.getMessage()) == null ? "data source is invalid" : message, null, 11, null);
        this.$callback.invoke(error);
        return Unit.INSTANCE;
    }
}
