/*
 * Turns each PlayerState from one player's state flow into updates on the shared view model, for a
 * single audioId. Buffering and Progress update position, Ready stores duration and marks the UI
 * ready, and Error records the failing link and sets the error UI state.
 */
package audioplayer

import kotlinx.coroutines.flow.FlowCollector

class PlayerStateCollector(
    private val viewModel: WidgetAudioPlayerViewModel,
    private val audioId: String
) : FlowCollector<PlayerState> {

    override suspend fun emit(state: PlayerState) {
        when (state) {
            is PlayerState.Buffering -> viewModel.updateProgress(state.progress, audioId)
            is PlayerState.Paused -> { /* nada */
            }

            is PlayerState.Playing -> { /* nada */
            }

            is PlayerState.Progress -> {
                viewModel.linkPlayed = state.link
                // Holds the isPlaying value from the latest Progress; onUIEvent reads it to decide
                // whether a previously active player is re-prepared.
                viewModel.readyFlags[audioId] = state.isPlaying
                viewModel.updateProgress(state.progress, audioId)
            }

            is PlayerState.Ready -> {
                // Stored here because updateProgress divides by this duration and gives 0 until it
                // exists.
                viewModel.durations[audioId] = state.duration
                viewModel.uiState.value = PlayerUiState.ReadyState
            }

            PlayerState.Idle -> {}

            is PlayerState.Link -> {}

            is PlayerState.Error -> { viewModel.errorOnPlaying = state.link; viewModel.uiState.value = PlayerUiState.ErrorState}
        }
    }
}
