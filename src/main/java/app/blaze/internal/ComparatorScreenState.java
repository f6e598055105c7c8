/*
 * Continuation frame for MomentsRepository.loadMoments that stores the resume value and state
 * label between suspensions.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link MomentsRepository}.
 * Resumes {@code loadMoments} across suspension points.
 */
public final class ComparatorScreenState extends ContinuationImpl {
    public Object result;
    public int label;
    public final MomentsRepository this$0;

    public ComparatorScreenState(MomentsRepository momentsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = momentsRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label, then re-enters loadMoments with a null first argument and
        // this frame as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMoments(null, this);
    }
}
