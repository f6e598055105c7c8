/*
 * Holds the suspended state of LocalCacheSync.refreshLocalCache: the resumed result, the progress
 * label and a saved LocalCacheSync, and re-enters that method with itself when resumed.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public LocalCacheSync source;
    public final LocalCacheSync owner;

    public DelegatingContinuation(LocalCacheSync owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        this.result = invocation;
        // Setting the sign bit of label lets refreshLocalCache recognise this object as a resumed
        // continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshLocalCache(this);
    }
}
