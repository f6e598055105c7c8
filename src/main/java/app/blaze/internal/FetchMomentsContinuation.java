/*
 * Keeps the suspended state of MomentsRepository.fetchMoments: the resume point in label, the
 * delivered value in result, and an iterator so iteration can continue after a suspension.
 */
package app.blaze.internal;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMomentsContinuation extends ContinuationImpl {
    public final MomentsRepository owner;
    public int label;
    public Iterator iterator;
    public Object result;

    public FetchMomentsContinuation(MomentsRepository momentsRepository, Continuation continuation) {
        super(continuation);
        this.owner = momentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchMoments with this same object so it can restore label, result and the
        // iterator.
        return this.owner.fetchMoments(this);
    }
}
