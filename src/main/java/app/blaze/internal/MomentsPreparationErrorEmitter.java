/*
 * Coroutine body that reports a failed moments preparation by handing an error with a fixed
 * message to the stored callback. It has no suspension point, so a run builds and delivers the
 * error at once.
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

public final class MomentsPreparationErrorEmitter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super BlazeResult.Error, Unit> $callback;

    public MomentsPreparationErrorEmitter(Function1<? super BlazeResult.Error, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same callback; only the continuation differs between runs.
        return new MomentsPreparationErrorEmitter(this.$callback, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MomentsPreparationErrorEmitter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure in the resume value is rethrown here and the callback is then not called.
        ResultKt.throwOnFailure(obj);
        BlazeResult.Error error = new BlazeResult.Error(null, null, "Failed To prepare moments", null, 11, null);
        this.$callback.invoke(error);
        return Unit.INSTANCE;
    }
}
