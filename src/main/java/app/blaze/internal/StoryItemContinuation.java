/*
 * Saves the suspended state of StoryListAdapter.setStoryItem: the resume result, the step label
 * and a saved PlayerController. On resume it records the result and calls setStoryItem again with
 * null and 0, passing itself so the method can continue from its saved fields.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoryItemContinuation extends ContinuationImpl {
    public final StoryListAdapter storyListAdapter;
    public Object result;
    public PlayerController playerController;
    public int label;

    public StoryItemContinuation(StoryListAdapter storyListAdapter, Continuation continuation) {
        super(continuation);
        this.storyListAdapter = storyListAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.storyListAdapter.setStoryItem(null, 0, this);
    }
}
