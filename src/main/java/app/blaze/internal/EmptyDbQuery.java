/*
 * Stateless LoadState2 subclass, built by passing null to its parent.
 */
package app.blaze.internal;

public final class EmptyDbQuery extends LoadState2 {
    public EmptyDbQuery() {
        super(null);
    }
}
