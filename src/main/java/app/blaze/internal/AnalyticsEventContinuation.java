package app.blaze.internal;

import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for AnalyticsTracker.trackEvent(AnalyticsEvent).
 *
 * Represents a suspending function that stores partial state and resumes
 * trackEvent() after the coroutine completes.
 */
public final class AnalyticsEventContinuation extends ContinuationImpl {

    // Reference to the owner AnalyticsTracker instance.
    public final AnalyticsTracker owner;

    // Buffer for storing the result of the coroutine.
    public Object result;

    // Analytics event passed to the tracking function.
    public AnalyticsEvent event;

    // Coroutine state label used for resume logic.
    public int labelBits;

    /**
     * Creates a new continuation associated with the AnalyticsTracker owner
     * and the next continuation in the coroutine chain.
     */
    public AnalyticsEventContinuation(AnalyticsTracker owner, Continuation completion) {
        // The parent continuation passed here is resumed when trackEvent finishes.
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes coroutine execution with a result or exception.
     *
     * The result is stored internally and the coroutine label is updated
     * before delegating back to AnalyticsTracker.trackEvent(AnalyticsEvent).
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The lower bits keep the state label.
        this.labelBits |= Integer.MIN_VALUE;
        // On resume, the event comes from this object's event field, not from the null argument.
        return this.owner.trackEvent(null, this);
    }
}
