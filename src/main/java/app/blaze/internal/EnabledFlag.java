/*
 * FeatureFlag singleton whose isEnabled returns the ENABLED field. That field is set to true in
 * the static block right after INSTANCE is created, and isEnabled reads it on every call.
 */
package app.blaze.internal;

public final class EnabledFlag extends FeatureFlag {
    public static final EnabledFlag INSTANCE;
    public static final boolean ENABLED;

    public EnabledFlag() {
        super(null);
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

    static {
        INSTANCE = new EnabledFlag();
        ENABLED = true;
    }
}
