/*
 * Suspend lambda that marks the error passed in as an invalid-API-key failure and then notifies
 * the callback. Two objects are involved: the caller's error is changed in place, and a separate
 * new error is sent to the callback. create passes the same error and callback to each fresh
 * instance, and invoke runs it immediately with Unit.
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

public final class InvalidApiKeyErrorLambda extends SuspendLambda implements Function2 {
    public final BlazeResult.Error error;
    public final Function1 callback;

    public InvalidApiKeyErrorLambda(BlazeResult.Error error, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvalidApiKeyErrorLambda(this.error, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvalidApiKeyErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(invocation);
        // Mutates the caller's error object, which every instance from create shares. Anyone
        // holding that reference sees the reason change after this runs.
        this.error.setReason(ErrorCode.INVALID_API_KEY);
        // The callback gets a newly built error carrying only the INVALID_API_KEY code, not the
        // error object that was just updated.
        callback.invoke(new BlazeResult.Error(null, ErrorCode.INVALID_API_KEY, null, null, 13, null));
        return Unit.INSTANCE;
    }
}
