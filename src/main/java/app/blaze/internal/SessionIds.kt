package app.blaze.internal

import java.util.UUID

/**
 * Kotlin guarantees that `object` initialisation is thread-safe and
 * deferred until first use.
 */
private object SessionIds {
    /**
     * Random identifier, generated once per process.
     */
    val sessionId = UUID.randomUUID().toString()
}
