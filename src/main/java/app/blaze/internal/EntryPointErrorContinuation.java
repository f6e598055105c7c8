/*
 * Suspend lambda that builds an entry-point error from a captured message and passes it to a
 * captured callback, then completes with Unit. create and invoke follow the usual pattern: a fresh
 * copy per launch, run immediately with Unit.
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
 * - Delivers an entry point {@link InternalErrorResult} with the given message.
 * - Constructs the error with {@link ErrorCode#ENTRY_POINT} and
 *   {@link ErrorCause#NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE}.
 * - Invokes the provided callback with the error result.
 */
public final class EntryPointErrorContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final String $message;

    /**
     * The parameter order is message, continuation, callback, which differs from the field order.
     * create passes the arguments in this same order.
     */
    public EntryPointErrorContinuation(String str, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$message = str;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EntryPointErrorContinuation(this.$message, continuation, this.$callback);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EntryPointErrorContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before any error is built.
        ResultKt.throwOnFailure(obj);
        // The mask 8 is binary 1000, bit 3, so the fourth constructor parameter takes its default
        // and the null passed for it is ignored. The trailing null is the default-constructor
        // marker. Only code, cause and message are supplied.
        this.$callback.invoke(new InternalErrorResult(ErrorCode.ENTRY_POINT, ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, this.$message, null, 8, null));
        return Unit.INSTANCE;
    }
}
