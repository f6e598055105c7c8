/*
 * Flow collector that passes each emitted DismissTarget to the activity's handleKeyAction and
 * finishes the activity when that returns true. It never suspends and always returns Unit.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FinishOnMatchCollector implements FlowCollector {
    public final BasePlayerActivity owner;

    public FinishOnMatchCollector(BasePlayerActivity basePlayerActivity) {
        this.owner = basePlayerActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Any emitted value that is not a DismissTarget fails here with a ClassCastException.
        DismissTarget dismissTarget = (DismissTarget) obj;
        BasePlayerActivity basePlayerActivity = this.owner;
        if (basePlayerActivity.handleKeyAction(dismissTarget)) {
            basePlayerActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
