/*
 * Suspend lambda that hands a captured InternalErrorResult to a captured callback and finishes
 * with Unit without suspending. Each launch goes through create, which builds a new instance
 * carrying the same callback and result. invoke then starts the body directly with Unit.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin coroutine continuation that:
 * - Delivers an internal error result to the provided callback.
 * - Returns Unit once the callback has been invoked.
 */
public final class DeliverInternalErrorContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final InternalErrorResult $result;

    public DeliverInternalErrorContinuation(Function1 function1, InternalErrorResult internalErrorResult, Continuation continuation) {
        // Arity 2 corresponds to the (CoroutineScope, Continuation) parameters of Function2.
        super(2, continuation);
        this.$callback = function1;
        this.$result = internalErrorResult;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The new instance shares the callback and the result with this one but has its own
        // completion continuation.
        return new DeliverInternalErrorContinuation(this.$callback, this.$result, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeliverInternalErrorContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so the callback runs only on a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        // The callback receives the captured result unchanged.
        this.$callback.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
