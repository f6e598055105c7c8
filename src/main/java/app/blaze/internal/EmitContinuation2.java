/*
 * Continuation object for EmitFilter.emit. Resuming it stores the result, sets the sign bit of
 * label, and calls owner.emit again with a null value and this object as the continuation.
 */
package app.blaze.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ EmitFilter owner;

    public EmitContinuation2(EmitFilter emitFilter, Continuation continuation) {
        super(continuation);
        owner = emitFilter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
