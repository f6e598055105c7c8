/*
 * Two-argument suspend lambda that reports an invalid app configuration in two ways. It first sets
 * the cause on an existing error object, then calls the callback with a new Error carrying the
 * same cause. create ignores the scope argument and copies both captured values into a fresh
 * instance before invokeSuspend runs.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvalidConfigCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ Function1<? super BlazeResult, Unit> callback;

    /**
     * Error object that is changed in place, so every holder of this same reference sees the new
     * cause.
     */
    public final /* synthetic */ BlazeResult.Error reason;

    public InvalidConfigCoroutine(BlazeResult.Error error, Function1<? super BlazeResult, Unit> function1, Continuation continuation) {
        super(2, continuation);
        this.reason = error;
        this.callback = function1;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return new InvalidConfigCoroutine(this.reason, this.callback, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvalidConfigCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cause is set before the callback runs, so code reached from the callback that reads
        // reason already sees INVALID_APP_CONFIG.
        this.reason.setReason(ErrorCause.INVALID_APP_CONFIG);
        this.callback.invoke(new BlazeResult.Error(null, ErrorCause.INVALID_APP_CONFIG, null, null, 13, null));
        return Unit.INSTANCE;
    }
}
