/*
 * Single-argument suspend lambda that reports a failed content fetch. Invoking it builds a fresh
 * copy through create and runs invokeSuspend on that copy. invokeSuspend hands the callback an
 * Error with domain ENTRY_POINT, cause FAILED_FETCHING_CONTENT and the message "failed fetching
 * content".
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FailedFetchCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    /**
     * Callback that receives the error result; create passes it on to each new copy.
     */
    public final /* synthetic */ Function1<? super BlazeResult, Unit> callback;

    public FailedFetchCoroutine(Function1<? super BlazeResult, Unit> function1, Continuation continuation) {
        super(1, continuation);
        this.callback = function1;
    }

    @NotNull
    public final Continuation create(@NotNull Continuation<?> continuation) {
        return new FailedFetchCoroutine(this.callback, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((FailedFetchCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. Otherwise the body runs to the end
        // without suspending and returns Unit.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Error(ErrorDomain.ENTRY_POINT, ErrorCause.FAILED_FETCHING_CONTENT, "failed fetching content", null, 8, null));
        return Unit.INSTANCE;
    }
}
