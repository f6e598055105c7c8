package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin coroutine continuation that:
 * - Supports the suspending {@link MomentsAdapter#setPlayButtonState} function.
 * - Holds the adapter, state and index across suspension points.
 */
public final class SetPlayButtonStateContinuation extends ContinuationImpl {
    /**
     * I$0, L$0 and L$1 keep the index, adapter and state alive across a suspension.
     */
    public int I$0;
    public MomentsAdapter L$0;
    public PlayButtonState L$1;
    public int label;
    public Object result;
    public final MomentsAdapter this$0;

    public SetPlayButtonStateContinuation(MomentsAdapter momentsAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = momentsAdapter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so setPlayButtonState continues from the saved label using
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setPlayButtonState(null, 0, this);
    }
}
