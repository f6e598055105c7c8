/*
 * Single-argument suspend lambda that tells the caller, through the callback, that preparing
 * content is refused for the captured data source type. Invoking it copies the callback and the
 * type into a fresh instance through create. It then runs invokeSuspend, which returns Unit
 * without suspending.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType;
import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrepareNotSupportedCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final /* synthetic */ Function1<? super BlazeResult, Unit> callback;

    /**
     * Used only inside the error message through string concatenation, so a null type prints as
     * "null".
     */
    public final /* synthetic */ BlazeDataSourceType dataSourceType;

    public PrepareNotSupportedCoroutine(Function1<? super BlazeResult, Unit> function1, BlazeDataSourceType dataSourceType, Continuation continuation) {
        super(1, continuation);
        this.callback = function1;
        this.dataSourceType = dataSourceType;
    }

    @NotNull
    public final Continuation create(@NotNull Continuation<?> continuation) {
        return new PrepareNotSupportedCoroutine(this.callback, this.dataSourceType, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((PrepareNotSupportedCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The Error has domain CONTENT_PREPARATION and cause ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE.
        // Its message is "Preparing is not supported when using ", then the type's text, then the
        // advice to play the content directly.
        this.callback.invoke(new BlazeResult.Error(ErrorDomain.CONTENT_PREPARATION, ErrorCause.ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE, "Preparing is not supported when using " + this.dataSourceType + ". You need to proceed to play the content directly.", null, 8, null));
        return Unit.INSTANCE;
    }
}
