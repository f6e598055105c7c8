/*
 * One-argument suspend lambda that, when run, reports a content-fetch failure to the callback. The
 * error it sends carries the ENTRY_POINT source, the FAILED_FETCHING_CONTENT code and a fixed
 * message. create builds a fresh instance with the same callback, and invoke runs that instance at
 * once with Unit as the resume value.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FailedContentErrorLambda extends SuspendLambda implements Function1 {
    public final Function1 callback;

    public FailedContentErrorLambda(Function1 callback, Continuation continuation) {
        super(1, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new FailedContentErrorLambda(this.callback, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FailedContentErrorLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, in which case the callback is not
        // called.
        ResultKt.throwOnFailure(invocation);
        BlazeResult.Error error = new BlazeResult.Error(EntryPoint.ENTRY_POINT, ErrorCode.FAILED_FETCHING_CONTENT, "failed fetching content", null, 8, null);
        // The callback runs synchronously on the coroutine's thread and the body returns without
        // suspending.
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
