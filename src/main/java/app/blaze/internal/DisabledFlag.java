/*
 * FeatureFlag singleton whose isEnabled always returns false.
 */
package app.blaze.internal;

public final class DisabledFlag extends FeatureFlag {
    public static final DisabledFlag INSTANCE = new DisabledFlag();

    public DisabledFlag() {
        super(null);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
