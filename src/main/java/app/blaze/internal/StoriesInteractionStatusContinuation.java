/*
 * Saved frame for StoriesRepositoryImpl.updateInteractionStatuses that keeps an iterator and the
 * current InteractionStatus across suspension. On resumption, result takes the delivered value,
 * label gets its sign bit set, and the method is re-entered with a null argument and this frame.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl;
import com.ixsafen.blazesdk.interactions.models.local.InteractionStatus;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoriesInteractionStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Iterator iterator;
    public InteractionStatus status;
    public final StoriesRepositoryImpl repository;

    public StoriesInteractionStatusContinuation(StoriesRepositoryImpl storiesRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = storiesRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateInteractionStatuses(null, this);
    }
}
