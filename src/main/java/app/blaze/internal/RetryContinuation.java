/*
 * Kotlin continuation for a suspended LocalCacheSync.sync call: it saves locals, the last result
 * and a label between suspensions, and each resume re-enters sync with itself.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object firstLocal;
    public Object secondLocal;
    public Object result;
    public int label;
    public final LocalCacheSync owner;

    public RetryContinuation(LocalCacheSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption of this continuation
        label |= 0x80000000;
        // Returns sync's result or suspension marker unchanged.
        return owner.sync(null, null, this);
    }
}
