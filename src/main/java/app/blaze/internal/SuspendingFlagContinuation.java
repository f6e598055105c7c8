package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for MomentsAdapter.update(int, Continuation, boolean).
 *
 * Stores the result and flag of the suspending call before resuming it.
 */
public final class SuspendingFlagContinuation extends ContinuationImpl {

    // Reference to the owner MomentsAdapter instance.
    public final MomentsAdapter owner;

    // Buffer to store the result of the coroutine.
    public Object result;

    // Coroutine state label used for resume behavior.
    public int labelBits;

    // Flag passed to the coroutine logic.
    public boolean suspendedFlag;

    /**
     * Creates a new continuation associated with the MomentsAdapter owner
     * and the next continuation in the coroutine chain.
     */
    public SuspendingFlagContinuation(MomentsAdapter owner, Continuation continuation) {
        // The parent continuation passed here is the one resumed once the whole update call
        // finishes.
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resumes coroutine execution with a result or exception.
     *
     * The result is stored internally and the coroutine label is updated
     * before delegating back to MomentsAdapter.update().
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh call. The lower
        // bits keep the state label.
        this.labelBits |= Integer.MIN_VALUE;
        // The values carried across the suspension, such as suspendedFlag, are read from this
        // object's fields.
        return this.owner.update(0, this, false);
    }
}
