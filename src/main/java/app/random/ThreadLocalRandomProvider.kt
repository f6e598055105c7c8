/*
 * PlatformRandom backed by the calling thread's ThreadLocalRandom.
 */
package app.random

import app.random.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider : PlatformRandom() {
    /**
     * Fetched on every call, because a ThreadLocalRandom instance belongs to a single thread.
     */
    override fun currentRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
