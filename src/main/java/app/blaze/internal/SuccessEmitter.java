/*
 * Coroutine body that tells an optional callback an operation succeeded by passing a success
 * result that wraps Unit.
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

public final class SuccessEmitter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super BlazeResult<Unit>, Unit> $callback;

    public SuccessEmitter(Function1<? super BlazeResult<Unit>, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessEmitter(this.$callback, continuation);
    }

    /**
     * Each call runs a fresh copy made by create, holding the same callback.
     */
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuccessEmitter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        // Rethrows a failure carried by the resume value before the callback is touched.
        ResultKt.throwOnFailure(obj);
        Function1<? super BlazeResult<Unit>, Unit> callback = this.$callback;
        // With a null callback nothing is reported and the body returns null instead of Unit, so
        // the return value shows whether a callback was called.
        if (callback != null) {
            callback.invoke(new BlazeResult.Success<>(Unit.INSTANCE));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
