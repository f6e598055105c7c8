/*
 * Keeps the widget view model's stories in sync with the repository flow. collectLatest cancels
 * unfinished work for an older value when a newer one arrives.
 */
package app.blaze.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun StoriesWidgetViewModel.observeStoriesUpdates(): suspend () -> Unit = {
    Instances.storiesRepo.getStateFlow()
        .collectLatest {
            val oldStories = stories
            stories = it
            // Only a widget id that was present before and is gone now clears the state. An empty
            // previous list always leads to load.
            if (oldStories.isNotEmpty() && oldStories.any { it.id == widgetId } && it.none { it.id == widgetId }) {
                // The widget's stories are no longer present
                viewModelScope.launch {
                    stateFlow.tryEmit(null)
                }
            } else {
                load(initial = false, forceRequest = false)
            }
        }
}
