package app.blaze.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin coroutine continuation that:
 * - Delivers an entry point {@link InternalErrorResult} with the given message.
 * - Constructs the error using {@link ErrorCode#ENTRY_POINT} and
 *   {@link ErrorCause#NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE}.
 * - Invokes the provided callback with the error result.
 */
public final class LegalConditionsViewModel extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final String $message;

    public LegalConditionsViewModel(String str, Continuation continuation, Function1 function1) {
        // Arity 1: unlike the scope-taking variants, this lambda receives only a continuation.
        super(1, continuation);
        this.$callback = function1;
        this.$message = str;
    }

    public final Continuation create(Continuation<?> continuation) {
        return new LegalConditionsViewModel(this.$message, continuation, this.$callback);
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((LegalConditionsViewModel) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown, so the callback runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        // Mask 8 (binary 1000) leaves the fourth argument, passed as null, to its declared
        // default.
        this.$callback.invoke(new InternalErrorResult(ErrorCode.ENTRY_POINT, ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, this.$message, null, 8, null));
        return Unit.INSTANCE;
    }
}
