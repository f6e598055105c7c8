/*
 * Suspend lambda that rejects a prepare request for a data source type. It passes onResult a
 * BlazeResult.Error with EntryPoint.CONTENT_PREPARATION,
 * ErrorCode.ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE and a message naming that type. create copies both
 * the callback and the type, and invoke runs a fresh copy straight through invokeSuspend, which
 * never suspends.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType;
import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class UnsupportedPreparingErrorContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final BlazeDataSourceType dataSourceType;
    public final Function1<? super BlazeResult.Error, Unit> onResult;

    public UnsupportedPreparingErrorContinuation(Function1<? super BlazeResult.Error, Unit> function1, BlazeDataSourceType blazeDataSourceType, Continuation continuation) {
        super(1, continuation);
        this.onResult = function1;
        this.dataSourceType = blazeDataSourceType;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation<?> continuation) {
        return new UnsupportedPreparingErrorContinuation(this.onResult, this.dataSourceType, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((UnsupportedPreparingErrorContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure supplied on resumption is rethrown, so onResult is not called.
        ResultKt.throwOnFailure(obj);
        // The type is joined in through string concatenation, so a null type appears in the
        // message as the word null.
        this.onResult.invoke(new BlazeResult.Error(EntryPoint.CONTENT_PREPARATION, ErrorCode.ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE, "Preparing is not supported when using " + this.dataSourceType + ". You need to proceed to play the content directly.", null, 8, null));
        return Unit.INSTANCE;
    }
}
