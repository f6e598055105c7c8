/*
 * Coroutine body that passes a fixed InternalErrorResult to a callback and then completes with
 * Unit. The callback and the result are captured at construction, and create copies both into each
 * new instance. invoke builds a fresh instance and runs its body at once; the body never suspends.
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
 * - Invokes a callback with a predefined {@link InternalErrorResult}.
 * - Resumes with Unit after delivering the result.
 */
public final class DeliverErrorContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final InternalErrorResult $result;

    public DeliverErrorContinuation(Function1 function1, InternalErrorResult internalErrorResult, Continuation continuation) {
        // Arity 2 matches the Function2 signature: a CoroutineScope plus the completion
        // continuation.
        super(2, continuation);
        this.$callback = function1;
        this.$result = internalErrorResult;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DeliverErrorContinuation(this.$callback, this.$result, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body immediately with Unit as the resume value. The callback therefore fires
        // during this call.
        return ((DeliverErrorContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the body is resumed with a failed Result, this rethrows that failure and the callback
        // is skipped.
        ResultKt.throwOnFailure(obj);
        // The same captured result object is handed over on every run.
        this.$callback.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
