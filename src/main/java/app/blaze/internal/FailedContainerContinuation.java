/*
 * Suspend lambda that reports a container playback failure as a BlazeResult.Error carrying the
 * captured message, but only when a callback was supplied. Without a callback it completes with
 * Unit and delivers nothing. Each launch copies the message and callback into a fresh instance
 * through create, then runs the body at once.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin coroutine continuation that:
 * - Invokes a callback, if one is set, to handle a failed container-level result.
 * - Delivers a structured error (`BlazeResult.Error`) with predefined codes and causes.
 */
public final class FailedContainerContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final String $message;

    /**
     * The arguments arrive as message, continuation, callback. create keeps this order when it
     * copies the instance.
     */
    public FailedContainerContinuation(String str, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$message = str;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new FailedContainerContinuation(this.$message, continuation, this.$callback);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FailedContainerContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failure, this rethrows it, and no error is delivered.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.$callback;
        // A null callback is allowed. In that case the error is never built, and the body still
        // returns Unit.
        if (function1 != null) {
            // Default mask 8 sets only bit 3, so the fourth Error parameter uses its default. The
            // code, the cause and the message are all given explicitly.
            function1.invoke(new BlazeResult.Error(ErrorCode.CONTAINER, ErrorCause.FAILED_PLAYING_CONTENT_CONTAINER, this.$message, null, 8, null));
        }
        return Unit.INSTANCE;
    }
}
