/*
 * Continuation frame for CustomNativeAdLoader.loadCustomNativeAd that stores the resume value and
 * state label between suspensions of the ad load.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link CustomNativeAdLoader}.
 * Resumes {@code loadCustomNativeAd} across suspension points.
 */
public final class CustomNativeAdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomNativeAdLoader this$0;

    public CustomNativeAdContinuation(CustomNativeAdLoader customNativeAdLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = customNativeAdLoader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label, then calls loadCustomNativeAd again with a null first
        // argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCustomNativeAd(null, this);
    }
}
