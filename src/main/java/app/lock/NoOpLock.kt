/*
 * SimpleLock whose lock and unlock do nothing, for callers needing no locking.
 */
package app.lock

public object NoOpLock : SimpleLock {

    override fun lock() {
    }

    override fun unlock() {
    }
}
