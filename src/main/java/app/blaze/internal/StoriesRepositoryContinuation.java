/*
 * Continuation frame for StoriesRepositoryImpl.prepareAdditionalAdmobConfig. It keeps the resume
 * value, the state label and an iterator slot while that function is suspended.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link StoriesRepositoryImpl}.
 * Resumes {@code prepareAdditionalAdmobConfig} across suspension points.
 */
public final class StoriesRepositoryContinuation extends ContinuationImpl {
    /**
     * Iterator slot held on this frame across suspension points.
     */
    public Iterator L$0;
    public Object result;
    public int label;
    public final StoriesRepositoryImpl this$0;

    public StoriesRepositoryContinuation(StoriesRepositoryImpl storiesRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = storiesRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed by setting the sign bit of label, then re-enters
        // prepareAdditionalAdmobConfig with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareAdditionalAdmobConfig(this);
    }
}
