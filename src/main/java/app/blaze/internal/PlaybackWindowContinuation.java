/*
 * Saved frame for MomentsAdapter.updatePlaybackPosition. It holds a bound adapter, an item index,
 * and a content position and duration in milliseconds across suspension. Resuming re-enters that
 * method with zero arguments and this frame.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackWindowContinuation extends ContinuationImpl {
    public MomentsAdapter boundView;
    public long contentPositionMs;
    public long durationMs;
    public int itemIndex;
    public final MomentsAdapter owner;
    public Object result;
    public int label;

    public PlaybackWindowContinuation(MomentsAdapter momentsAdapter, Continuation continuation) {
        super(continuation);
        this.owner = momentsAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePlaybackPosition(0, 0L, 0L, this);
    }
}
