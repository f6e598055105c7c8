package app.blaze.internal

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Triggers a story load tied to a lifecycle owner. */
internal class LifecycleStoryLoader(private val owner: LifecycleOwner) : suspend () -> Unit {
    override suspend fun invoke() {
        // The story load waits until the primary scope is ready, then runs on the main thread.
        DependencyInitializer.primaryScope.awaitReady()
        val ownerCopy = owner
        withContext(Dispatchers.Main, StoryLoadTask(ownerCopy))
    }
}
