/*
 * Continuation frame that lets AppConfigLoader.fetchAppConfig resume after a suspension, keeping
 * the resume value, the state label and a saved loader reference.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link AppConfigLoader}.
 * Resumes {@code fetchAppConfig} across suspension points.
 */
public final class AppConfigContinuation extends ContinuationImpl {
    /**
     * Slot for a loader reference kept on this frame across a suspension.
     */
    public AppConfigLoader L$0;
    public Object result;
    public int label;
    public final AppConfigLoader this$0;

    public AppConfigContinuation(AppConfigLoader appConfigLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigLoader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entering fetchAppConfig with this same object,
        // following the Kotlin state-machine convention for resumed frames.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAppConfig(this);
    }
}
