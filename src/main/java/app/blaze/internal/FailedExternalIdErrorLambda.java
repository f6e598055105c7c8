/*
 * Two-argument suspend lambda, taking a coroutine scope and a continuation, that sends the
 * callback a BlazeResult.Error with the message "Failed To set external id" and no explicit entry
 * point or code. create ignores its first argument and copies only the callback into the new
 * instance. invoke then runs the body immediately with Unit.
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

public final class FailedExternalIdErrorLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public FailedExternalIdErrorLambda(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FailedExternalIdErrorLambda(this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FailedExternalIdErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any error object is built or the callback
        // is touched.
        ResultKt.throwOnFailure(invocation);
        BlazeResult.Error error = new BlazeResult.Error(null, null, "Failed To set external id", null, 11, null);
        // Each run creates a new error object, so callers never share one instance between calls.
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
