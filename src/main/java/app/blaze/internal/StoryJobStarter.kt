/*
 * Runs PrefetchCoroutine for a task in the background scope, adds a completion handler and records
 * the launched Job on the task.
 */
package app.blaze.internal

import kotlinx.coroutines.launch

internal object StoryJobStarter {
    fun start(job: PeriodicTask) {
        val scope = StoryScopes.background.launch(
            block = PrefetchCoroutine(job)
        )

        scope.invokeOnCompletion(
            handler = NullableErrorHandler(job)
        )

        job.taskCurrentJob = scope
    }
}
