/*
 * Holds a named periodic task, its interval, its launcher, and its current Job.
 */
package app.blaze.internal

import kotlinx.coroutines.Job

internal data class PeriodicTask(
    val taskName: String,
    val taskExecuter: suspend (taskInterval: Long) -> Job,
    val taskInterval: Long,
    var taskCurrentJob: Job? = null,
)
