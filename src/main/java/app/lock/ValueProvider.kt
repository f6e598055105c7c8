/*
 * Named interface for a no-argument function returning T.
 */
package app.lock

public interface ValueProvider<T> : () -> T
