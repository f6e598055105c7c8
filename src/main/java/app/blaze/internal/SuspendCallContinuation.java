/*
 * Continuation object for EntryRegistry.loadEntry. Resuming it stores the result, sets the sign
 * bit of label, and calls owner.loadEntry again with null, null, false and itself. delegate, tag,
 * key and started are public fields that this class never sets.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EntryRegistry delegate;
    public String tag;
    public String key;
    public boolean started;

    public final /* synthetic */ EntryRegistry owner;

    public SuspendCallContinuation(EntryRegistry entryRegistry, Continuation continuation) {
        super(continuation);
        this.owner = entryRegistry;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEntry(null, null, false, this);
    }
}
