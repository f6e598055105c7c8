/*
 * Adds a Duration-based delay helper to ScheduledExecutorService that runs a Kotlin lambda once.
 */
package com.pubnub.extension

import java.time.Duration
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

fun ScheduledExecutorService.scheduleWithDelay(delay: Duration, action: () -> Unit): ScheduledFuture<*> {
    // The delay is truncated to whole milliseconds by toMillis.
    return this.schedule(
        Runnable { action() }, delay.toMillis(), TimeUnit.MILLISECONDS
    )
}
