/*
 * Saved frame for EntryStore.lookupAll. items keeps a list across suspension, result receives the
 * resumed value, and resuming re-enters lookupAll with a null argument and this frame.
 */
package app.blaze.internal;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupListContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;

    public LookupListContinuation(EntryStore entryStore, Continuation continuation) {
        super(continuation);
        this.owner = entryStore;
    }

    public final EntryStore owner;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupAll(null, this);
    }
}
