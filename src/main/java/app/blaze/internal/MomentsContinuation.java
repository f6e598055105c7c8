/*
 * Holds the suspended state of MomentsPlayerFragment.updatePlayerUi: the resumed result, the
 * label, and a saved fragment and PlaybackState, which are restored when the call resumes.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MomentsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public MomentsPlayerFragment momentsSource;
    public PlaybackState playbackState;
    public final MomentsPlayerFragment host;

    public MomentsContinuation(MomentsPlayerFragment host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object invocation) {
        this.result = invocation;
        this.label |= Integer.MIN_VALUE;
        // updatePlayerUi is static, so the owning fragment is passed explicitly along with this
        // continuation.
        return MomentsPlayerFragment.updatePlayerUi(host, null, this);
    }
}
