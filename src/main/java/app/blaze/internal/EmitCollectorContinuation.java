/*
 * Saved frame for AdEventTypeMapper.emit. On resumption, result takes the delivered value, label
 * gets its sign bit set, and the frame re-enters emit with a null value and itself.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuation extends ContinuationImpl {
    public Object result;
    public final AdEventTypeMapper owner;
    public int label;

    public EmitCollectorContinuation(AdEventTypeMapper adEventTypeMapper, Continuation continuation) {
        super(continuation);
        this.owner = adEventTypeMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
