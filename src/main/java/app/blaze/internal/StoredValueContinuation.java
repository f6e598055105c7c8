/*
 * Saved frame for EntryStore.lookup that keeps a key and a cached value across suspension.
 * Resuming re-enters lookup with three null arguments and this frame.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoredValueContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public Object cachedValue;
    public int label;

    public StoredValueContinuation(EntryStore entryStore, Continuation continuation) {
        super(continuation);
        this.owner = entryStore;
    }

    public final EntryStore owner;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in result, the slot lookup reads on resume.
        this.result = obj;
        // Setting the sign bit on label keeps its other bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(null, null, null, this);
    }
}
