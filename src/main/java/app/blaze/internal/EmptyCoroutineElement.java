/*
 * Provides one shared instance, built by passing null to the DefaultCtorBase constructor.
 */
package app.blaze.internal;

public final class EmptyCoroutineElement extends DefaultCtorBase {
    public static final EmptyCoroutineElement INSTANCE = new EmptyCoroutineElement();

    public EmptyCoroutineElement() {
        super(null);
    }
}
