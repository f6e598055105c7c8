/*
 * Saved frame for MomentsAdapter.bindProgress that keeps a PlayerController across suspension.
 * Resuming stores the delivered value in result, sets label's sign bit and re-enters bindProgress
 * with null, 0 and this frame.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingStatusContinuation extends ContinuationImpl {
    public Object result;
    public final MomentsAdapter owner;
    public int label;

    public PlayerController controller;

    public SuspendingStatusContinuation(MomentsAdapter momentsAdapter, Continuation continuation) {
        super(continuation);
        this.owner = momentsAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.bindProgress(null, 0, this);
    }
}
