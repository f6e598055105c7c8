/*
 * Suspend lambda for a missing network connection during initialization. It first sets
 * NO_INTERNET_CONNECTION as the reason on the error passed in. It then sends the callback a
 * separate new error with the INITIALIZATION entry point, the same code and the message "No
 * Internet Connection". create shares the captured error and callback with each new instance, and
 * invoke runs it at once with Unit.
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

public final class NoInternetErrorLambda extends SuspendLambda implements Function2 {
    public final BlazeResult.Error error;
    public final Function1 callback;

    public NoInternetErrorLambda(BlazeResult.Error error, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoInternetErrorLambda(this.error, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoInternetErrorLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the shared error is mutated, so on failure neither
        // object is touched.
        ResultKt.throwOnFailure(invocation);
        // Changes the caller's error object in place. This is a different object from the one sent
        // to the callback below.
        this.error.setReason(ErrorCode.NO_INTERNET_CONNECTION);
        BlazeResult.Error noInternetError = new BlazeResult.Error(EntryPoint.INITIALIZATION, ErrorCode.NO_INTERNET_CONNECTION, "No Internet Connection", null, 8, null);
        callback.invoke(noInternetError);
        return Unit.INSTANCE;
    }
}
