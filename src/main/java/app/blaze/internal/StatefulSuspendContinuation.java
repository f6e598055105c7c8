/*
 * Saved frame for DependencyInitializer.awaitRetryDelay. result takes the value delivered on
 * resumption, label gets its sign bit set, and the frame then re-enters awaitRetryDelay with
 * itself as the only argument.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatefulSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DependencyInitializer owner;

    public StatefulSuspendContinuation(DependencyInitializer dependencyInitializer, Continuation continuation) {
        super(continuation);
        this.owner = dependencyInitializer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitRetryDelay(this);
    }
}
