package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine continuation for PageLoader.loadPage(...).
 *
 * Stores parameters and intermediate results between the initial call
 * and the coroutine resume.
 */
public final class LoadPageContinuation extends ContinuationImpl {

    // Reference to the owner PageLoader instance.
    public final PageLoader owner;

    // Stores the result of the suspended coroutine.
    public Object result;

    public long timestamp;

    public int limit;

    public Function1 callback;

    // Coroutine execution state label.
    public int labelBits;

    public int pageNumber;

    public Throwable failure;

    /**
     * Creates a continuation associated with the PageLoader owner
     * and the next continuation in the chain.
     */
    public LoadPageContinuation(PageLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resumes coroutine execution after suspension point.
     *
     * The returned result or exception is processed by PageLoader.loadPage(...).
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The lower bits keep the state label.
        this.labelBits |= Integer.MIN_VALUE;
        // On resume, loadPage reads its inputs from this object's fields, such as limit,
        // pageNumber and callback, not from the arguments.
        return this.owner.loadPage(0, 0L, null, this);
    }
}
