/*
 * Suspend lambda that, given a coroutine scope, starts two independent child coroutines for an
 * ImaPresenterActivity, one running ImaPresenterCollector and one running
 * ImaPresenterFlowCollector, then returns at once. The scope arrives through create, which stores
 * it in a fresh instance; invoke then runs that instance's body.
 */
package app.blaze.internal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.ixsafen.blazesdk.ads.ima.exo_player.ImaPresenterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImaPresenterLaunchLambda extends SuspendLambda implements Function2 {

    public final ImaPresenterActivity activity;
    public Object scope;

    public ImaPresenterLaunchLambda(ImaPresenterActivity imaPresenterActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imaPresenterActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ImaPresenterLaunchLambda imaPresenterLaunchLambda = new ImaPresenterLaunchLambda(this.activity, completion);
        // invokeSuspend reads the scope from this field, which is why create sets it before
        // returning the new instance.
        imaPresenterLaunchLambda.scope = value;
        return imaPresenterLaunchLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImaPresenterLaunchLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        // Launches both collectors in the given scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ImaPresenterCollector(this.activity).invoke(continuation)
        );
        // Both children use the default start and no extra context, so they are scheduled at once,
        // inherit the scope's context and run concurrently with each other.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ImaPresenterFlowCollector(this.activity).invoke(scope, continuation)
        );
        // Returns without waiting for either child; they go on running until their collectors
        // finish or the scope is cancelled.
        return Unit.INSTANCE;
    }
}
