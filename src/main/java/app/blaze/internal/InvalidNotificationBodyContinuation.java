/*
 * Suspend lambda, run in a coroutine scope, that reports an invalid push-notification body. It
 * calls onError once with a BlazeResult.Error built from EntryPoint.PUSH and
 * ErrorCode.INVALID_NOTIFICATION_BODY_SCHEME. create copies only the callback because the scope
 * argument is unused, and invoke runs a fresh copy straight through invokeSuspend without
 * suspending.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvalidNotificationBodyContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receives the error on whichever thread runs this coroutine.
     */
    public final Function1<? super BlazeResult.Error, Unit> onError;

    public InvalidNotificationBodyContinuation(Function1<? super BlazeResult.Error, Unit> function1, Continuation continuation) {
        super(2, continuation);
        this.onError = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new InvalidNotificationBodyContinuation(this.onError, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvalidNotificationBodyContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is rethrown here, and the callback is not
        // reached.
        ResultKt.throwOnFailure(obj);
        this.onError.invoke(new BlazeResult.Error(EntryPoint.PUSH, ErrorCode.INVALID_NOTIFICATION_BODY_SCHEME, null, null, 12, null));
        return Unit.INSTANCE;
    }
}
