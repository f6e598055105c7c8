/*
 * Enabled check that always answers true; one shared instance is provided and the parent gets
 * null.
 */
package app.blaze.internal;

public final class AlwaysEnabled extends EnabledCheck {

    public static final AlwaysEnabled INSTANCE = new AlwaysEnabled();
    public static final boolean ENABLED = true;

    public AlwaysEnabled() {
        super(null);
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
}
