/*
 * Continuation frame for ContentRepository.fetchContent that records the resume value and label so
 * the suspended call can pick up again.
 */
package app.blaze.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ContentRepository}.
 * Resumes {@code fetchContent} across suspension points.
 */
public final class ContentFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentRepository this$0;

    public ContentFetchContinuation(ContentRepository contentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags this frame as resumed. fetchContent is then called again
        // with a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchContent(null, this);
    }
}
