/*
 * Suspend lambda that marks a placeholder model as loaded with a given playable item, then hands
 * that same item to the callback.
 */
package app.blaze.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ViewStateUpdateLambda extends SuspendLambda implements Function1 {
    public final PlayerPlaceholderModel placeholderModel;
    public final PlayableItem state;
    public final Function1 callback;

    public ViewStateUpdateLambda(PlayerPlaceholderModel playerPlaceholderModel, PlayableItem playableItem, Function1 function1, Continuation continuation) {
        super(1, continuation);
        this.placeholderModel = playerPlaceholderModel;
        this.state = playableItem;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies all three captured values into the new instance, so each run applies the same
        // item to the same model.
        return new ViewStateUpdateLambda(this.placeholderModel, this.state, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ViewStateUpdateLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is set before the callback runs, so code in the callback already sees the
        // model as loaded with this item.
        this.placeholderModel.state = new LoadedState(this.state);
        this.callback.invoke(this.state);
        return Unit.INSTANCE;
    }
}
