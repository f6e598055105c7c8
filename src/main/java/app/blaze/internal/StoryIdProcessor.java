/*
 * Coroutine body run for each incoming string that refreshes a story widget: it reads the widget
 * id from the captured view model, fetches that widget's stories and posts them back to the same
 * view model.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StoryIdProcessor extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public final StoryWidgetViewModel $store;

    public StoryIdProcessor(StoryWidgetViewModel storyWidgetViewModel, Continuation continuation) {
        super(2, continuation);
        this.$store = storyWidgetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoryIdProcessor(this.$store, continuation);
    }

    /**
     * The string is passed to create but no run reads it; the widget id always comes from the view
     * model.
     */
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        return ((StoryIdProcessor) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StoryWidgetViewModel store = this.$store;
        StoriesRepositoryImpl repository = Instances.storiesRepository;
        String widgetId = store.getWidgetId();
        // Fetch and post happen in one step without suspending.
        store.postItems(StoriesRepositoryImpl.getStoriesForWidget(widgetId));
        return Unit.INSTANCE;
    }
}
