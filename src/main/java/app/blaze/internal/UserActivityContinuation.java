/*
 * Saves the suspended state of LocalCacheSync.syncUserActivity: the resume result, the step label,
 * a saved UserActivity and a DefaultCtorBaseAlt value. On resume it stores the result and calls
 * syncUserActivity again with itself, so the method continues from these saved fields instead of
 * starting fresh.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.user_activity.models.responses.UserActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserActivityContinuation extends ContinuationImpl {
    public final LocalCacheSync localCacheSync;
    public Object result;
    public UserActivity userActivity;
    public DefaultCtorBaseAlt defaultCtorBaseAlt;
    public int label;

    public UserActivityContinuation(LocalCacheSync localCacheSync, Continuation continuation) {
        super(continuation);
        this.localCacheSync = localCacheSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.localCacheSync.syncUserActivity(this);
    }
}
