/*
 * Suspend lambda that reloads a stories view model's items. invoke builds a fresh instance tied to
 * the same view model and runs it. Running it reads the items held for the model's widget ID from
 * the shared moments repository and posts them to the model. There is no suspension point, so it
 * finishes in one step and returns Unit.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetValueLambda extends SuspendLambda implements Function2 {
    public final StoriesViewModel2 viewModel;

    public SetValueLambda(StoriesViewModel2 storiesViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = storiesViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SetValueLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String, or the cast throws; its value is then dropped,
        // because create ignores obj.
        return ((SetValueLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        BaseStoriesViewModel storiesViewModel2 = this.viewModel;
        MomentsRepository momentsRepository = Instances.momentsRepository;
        String widgetId = storiesViewModel2.getWidgetId();
        // getClass throws NullPointerException if the shared repository is null, before the static
        // lookup runs.
        momentsRepository.getClass();
        // Uses the widget ID read just above, so the posted items match the widget the view model
        // is bound to at this moment.
        storiesViewModel2.postItems(MomentsRepository.getItemsForWidget(widgetId));
        return Unit.INSTANCE;
    }
}
