/*
 * Suspend lambda that reports success by passing BlazeResult.Success wrapping Unit to an optional
 * captured callback. create copies the callback into a fresh instance for each launch. invoke runs
 * the body immediately. A null callback changes the body's return value, as the null check below
 * shows.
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
 * - Delivers a success {@link BlazeResult}.
 * - Invokes the provided callback, if any, with {@code BlazeResult.Success<Unit>}.
 * - Returns null when no callback is set.
 */
public final class SuccessDeliveryContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;

    public SuccessDeliveryContinuation(Function1 function1, Continuation continuation) {
        // Arity 2 matches the scope-plus-continuation signature of Function2.
        super(2, continuation);
        this.$callback = function1;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SuccessDeliveryContinuation(this.$callback, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuccessDeliveryContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the callback check.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.$callback;
        // With no callback, the body returns null rather than Unit. A caller therefore sees null
        // as the result in that case.
        if (function1 == null) {
            return null;
        }
        // The success value is Unit, so the callback learns only that the operation succeeded and
        // receives no data.
        function1.invoke(new BlazeResult.Success(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
