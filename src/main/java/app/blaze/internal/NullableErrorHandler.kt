package app.blaze.internal

import kotlinx.coroutines.launch

/**
 * Completion handler: when no error is passed, launches [StoryJobStarter] for
 * [periodicTaskRef] in [AppScopes.ioScope]; otherwise does nothing.
 */
class NullableErrorHandler(
    val periodicTaskRef: PeriodicTask
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        // Any non-null error skips the launch, and only a null error starts the task.
        if (error != null) return

        val task = periodicTaskRef
        val scope = AppScopes.ioScope
        val job = StoryJobStarter(task)
        scope.launch(block = job)
    }
}
