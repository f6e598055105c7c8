/*
 * Suspend lambda that reports a failure to prepare stories by passing a BlazeResult.Error with a
 * fixed message to a captured callback, then finishing with Unit. The callback is the only
 * captured state. create copies it into each new instance, and invoke runs that instance straight
 * away.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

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
 * - Delivers a failure result when preparing stories fails.
 * - Builds a {@link BlazeResult.Error} containing a default error message.
 * - Invokes the provided callback with the error result.
 */
public final class PrepareStoriesFailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;

    public PrepareStoriesFailureContinuation(Function1 function1, Continuation continuation) {
        // Arity 2 corresponds to Function2's scope and continuation parameters.
        super(2, continuation);
        this.$callback = function1;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PrepareStoriesFailureContinuation(this.$callback, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PrepareStoriesFailureContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value, so the callback receives nothing in that case.
        ResultKt.throwOnFailure(obj);
        // Mask 11 is binary 1011, bits 0, 1 and 3, so the first, second and fourth Error
        // parameters take their defaults. The nulls in those positions are ignored, and only the
        // message is set.
        this.$callback.invoke(new BlazeResult.Error(null, null, "Failed To prepare stories", null, 11, null));
        return Unit.INSTANCE;
    }
}
