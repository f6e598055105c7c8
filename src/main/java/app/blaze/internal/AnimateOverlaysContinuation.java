/*
 * Keeps the suspended state of StoryListAdapter.animateOverlays between suspensions: label records
 * the resume point, result holds the value delivered on resume, and savedFlag carries a boolean
 * across the pause.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimateOverlaysContinuation extends ContinuationImpl {
    public final StoryListAdapter owner;
    public int label;
    public Object result;
    public boolean savedFlag;

    public AnimateOverlaysContinuation(StoryListAdapter storyListAdapter, Continuation continuation) {
        super(continuation);
        this.owner = storyListAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters animateOverlays with this same object, so the function can read label and
        // result back and continue from where it stopped.
        return this.owner.animateOverlays(0, this, false);
    }
}
