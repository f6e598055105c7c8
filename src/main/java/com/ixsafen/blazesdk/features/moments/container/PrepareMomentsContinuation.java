/*
 * Keeps the state of the suspending internalPrepareMoments call on the companion. When that call
 * suspends, its locals are stored in the saved fields and its step in label. On resume,
 * invokeSuspend stores the resume value and re-enters the same method with null and false
 * arguments, which then reads its real state back from this object.
 */
package com.ixsafen.blazesdk.features.moments.container;

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType;
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of internalPrepareMoments between resumptions.
public final class PrepareMomentsContinuation extends ContinuationImpl {
    /**
     * Step index of the state machine; its top bit is set on each resumption.
     */
    public int label;

    public Object result;

    public String savedString;

    public boolean savedFirstFlag;

    public BlazeDataSourceType savedDataSourceType;

    public BlazeCachingLevel savedCachingLevel;

    public boolean savedSecondFlag;

    public final BlazeMomentsPlayerContainer.Companion companion;

    public PrepareMomentsContinuation(BlazeMomentsPlayerContainer.Companion companion, Continuation continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so internalPrepareMoments can read the value it was resumed with.
        this.result = obj;
        // Marks the continuation as resumed so the state machine continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.companion.internalPrepareMoments(null, null, null, false, false, this);
    }
}
