/*
 * Another stateless LoadState2 subclass that also passes null to its parent.
 */
package app.blaze.internal;

public final class EmptyDbUpdate extends LoadState2 {
    public EmptyDbUpdate() {
        super(null);
    }
}
