/*
 * Stateless singleton flow collector. It wraps each emitted Cacheable in a one-element list, hands
 * that list to VideoCacheHolder.prefetchMedia, and returns Unit without suspending.
 */
package app.blaze.internal;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StoryCollector implements FlowCollector<Cacheable> {
    public static final StoryCollector INSTANCE = new StoryCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Cacheable cacheable, Continuation continuation) {
        VideoCacheHolder.prefetchMedia(CollectionsKt.listOf(cacheable));
        return Unit.INSTANCE;
    }
}
