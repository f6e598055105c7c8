/*
 * One shared INSTANCE, built by passing null to DefaultCtorBase.
 */
package app.blaze.internal;

public final class NoopScope extends DefaultCtorBase {

    public NoopScope() {
        super(null);
    }

    public static final NoopScope INSTANCE = new NoopScope();
}
