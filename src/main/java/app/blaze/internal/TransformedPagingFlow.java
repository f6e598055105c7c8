package app.blaze.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kotlin class that:
 * - Wraps an existing {@link Flow} by applying a transform to its collector.
 * - Collects the source through a {@link FilteringCollector} built with the view model.
 */
public final class TransformedPagingFlow implements Flow {
    public final Flow source;
    public final StoryWidgetViewModel transform;

    public TransformedPagingFlow(Flow flow, StoryWidgetViewModel storyWidgetViewModel) {
        this.source = flow;
        this.transform = storyWidgetViewModel;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new collector is built for each collect call, so repeated or concurrent collections
        // share no state.
        FilteringCollector accum = new FilteringCollector(flowCollector, this.transform);
        Object obj = this.source.collect(accum, continuation);
        // The suspension marker must be passed up unchanged. Any other result completes the
        // collection with Unit.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
