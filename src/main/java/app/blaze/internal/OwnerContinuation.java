package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for MomentsAdapter.hideMoment(...).
 *
 * Represents a suspending function that stores its result internally
 * and delegates resumption back to hideMoment().
 */
public final class OwnerContinuation extends ContinuationImpl {

    // Reference to the owner MomentsAdapter instance.
    public final MomentsAdapter owner;

    // Buffer to store the result of the coroutine.
    public Object result;

    // Coroutine state label used for resume behavior.
    public int labelBits;

    /**
     * Creates a new continuation associated with the MomentsAdapter owner
     * and the next continuation in the coroutine chain.
     */
    public OwnerContinuation(MomentsAdapter owner, Continuation continuation) {
        // The parent continuation passed here is resumed when hideMoment finishes.
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resumes coroutine execution after suspension.
     *
     * The result is stored and delegated back to
     * MomentsAdapter.hideMoment(int, Continuation).
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells hideMoment this is a resume. The lower bits keep the state label.
        this.labelBits |= Integer.MIN_VALUE;
        // Any state carried across the suspension comes from this object's fields.
        return this.owner.hideMoment(0, this);
    }
}
