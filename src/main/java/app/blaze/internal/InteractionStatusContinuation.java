/*
 * Holds the suspended state of MomentsRepository.updateInteractionStatuses: the resumed result,
 * the progress label, and the current InteractionStatus and iterator, which the loop needs when it
 * continues after a suspension.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.interactions.models.local.InteractionStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class InteractionStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public InteractionStatus status;
    public Iterator iterator;
    public final MomentsRepository host;

    public InteractionStatusContinuation(MomentsRepository host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        this.result = invocation;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation, so the method
        // continues from the label and the fields saved here.
        return host.updateInteractionStatuses(null, this);
    }
}
