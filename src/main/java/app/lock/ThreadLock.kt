/*
 * SimpleLock that forwards lock and unlock to a java.util.concurrent Lock.
 */
package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public open class ThreadLock(
    @JvmField
    public val delegate: Lock
) : SimpleLock {

    /**
     * Builds a ReentrantLock, so the owning thread may lock again before it unlocks.
     */
    public constructor(ignored: Int) : this(ReentrantLock())

    override fun lock() {
        delegate.lock()
    }

    /**
     * Final, so subclasses may change lock but not unlock.
     */
    final override fun unlock() {
        delegate.unlock()
    }
}
