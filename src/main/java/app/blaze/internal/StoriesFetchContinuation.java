/*
 * Holds the suspended state of StoriesRepositoryImpl.processStories: the resumed result, the
 * label, and the iterator of the loop, which it needs to continue after a suspension.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class StoriesFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Iterator iterator;
    public final StoriesRepositoryImpl repository;

    public StoriesFetchContinuation(StoriesRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        this.result = invocation;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first argument and this object as the continuation, so
        // processStories picks up from the label and iterator saved here.
        return repository.processStories(null, this);
    }
}
