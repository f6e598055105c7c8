/*
 * Returns a suspend block that passes each playlists state to handleStoryBoxViewState, collecting
 * only while the lifecycle is at least RESUMED.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal fun StoriesFragment.observePlaylistsData(): suspend () -> Unit = {
    viewModel.playlistsState
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .collect { data ->
            handleStoryBoxViewState(data)
        }
}
