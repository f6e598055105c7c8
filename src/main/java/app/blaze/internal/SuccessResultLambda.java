/*
 * Suspend lambda that sends the captured list to the callback wrapped in BlazeResult.Success.
 * create passes the same callback and list to each new instance, and invoke runs it at once with
 * Unit. Because the list is captured when the lambda is made, later changes to that list object
 * are visible to the callback.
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

import java.util.List;

public final class SuccessResultLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final List list;

    public SuccessResultLambda(Function1 callback, List list, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuccessResultLambda(this.callback, this.list, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessResultLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so Success is delivered only on a normal resume.
        ResultKt.throwOnFailure(invocation);
        // Wraps the list reference as captured, so a null list, if one was passed, arrives as null
        // inside the Success.
        BlazeResult.Success<List> success = new BlazeResult.Success(list);
        callback.invoke(success);
        return Unit.INSTANCE;
    }
}
