/*
 * Suspend lambda with no argument that calls the owning InteractionWebView's onLoaded callback
 * once when run, and does nothing if that callback is null. create copies only the owner
 * reference, so the callback is read at run time rather than when the lambda is made, and invoke
 * runs a fresh copy to completion.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnCompleteInvokeContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final InteractionWebView owner;

    public OnCompleteInvokeContinuation(InteractionWebView interactionWebView, Continuation continuation) {
        super(1, continuation);
        this.owner = interactionWebView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation<?> continuation) {
        return new OnCompleteInvokeContinuation(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((OnCompleteInvokeContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The field is read into a local before the null check, so the value tested is the value
        // called even if the field is reassigned in between.
        Function0<Unit> function0 = this.owner.onLoaded;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
