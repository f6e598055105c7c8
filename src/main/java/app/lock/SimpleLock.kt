/*
 * Minimal lock contract; callers pair each lock() with a later unlock().
 */
package app.lock

public interface SimpleLock {
    public fun lock()

    public fun unlock()
}
