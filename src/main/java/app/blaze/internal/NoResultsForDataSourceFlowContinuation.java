/*
 * Suspend lambda that signals no content for the requested data source type. When run, it builds
 * an InternalErrorResult from EntryPoint.ENTRY_POINT,
 * ErrorCode.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE and the fixed no-results message and hands it to
 * onError once. The scope argument is never read, so create carries over only the callback.
 */
package app.blaze.internal;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoResultsForDataSourceFlowContinuation extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Function1<? super InternalErrorResult, Unit> onError;

    public NoResultsForDataSourceFlowContinuation(
            Function1<? super InternalErrorResult, Unit> function1,
            Continuation continuation) {
        super(2, continuation);
        this.onError = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NoResultsForDataSourceFlowContinuation(this.onError, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call runs on a new instance made by create, never on this one, so repeated calls
        // share only the callback.
        return ((NoResultsForDataSourceFlowContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in on resumption is rethrown before the error result is built, so
        // onError is skipped.
        ResultKt.throwOnFailure(obj);
        this.onError.invoke(new InternalErrorResult(EntryPoint.ENTRY_POINT, ErrorCode.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, "There are no results found for the provided dataSourceType", null, 8, null));
        return Unit.INSTANCE;
    }
}
