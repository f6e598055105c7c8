/*
 * Contract for objects that expose a string identifier through getIdentifier.
 */
package app.blaze.internal;

public interface IdentifierProvider {
    String getIdentifier();
}
