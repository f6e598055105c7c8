/*
 * Suspend lambda that turns a data-source exception into a BlazeResult.Error for the stored
 * callback, using the exception's message. create copies the callback and exception into a fresh
 * instance for each run.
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

public final class InvalidDataSourceErrorLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final Exception exception;

    public InvalidDataSourceErrorLambda(Function1 function1, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not kept, since the body only needs the callback and the exception.
        return new InvalidDataSourceErrorLambda(this.callback, this.exception, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvalidDataSourceErrorLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so the callback is not called.
        ResultKt.throwOnFailure(obj);
        String message = exception.getMessage();
        // Exceptions without a message still yield readable text: new IllegalStateException()
        // gives "data source is invalid", while one built with "bad id" passes "bad id" on
        // unchanged.
        if (message == null) {
            message = "data source is invalid";
        }
        this.callback.invoke(new BlazeResult.Error(null, null, message, null, 11, null));
        return Unit.INSTANCE;
    }
}
