package audioplayer

// Function to handle user interface events
internal suspend fun onUIEvent(
    playerUiEvent: PlayerUiEvent,
    viewModel: AudioPlayerViewModel
) {
    when (playerUiEvent) {
        PlayerUiEvent.PlayClicked -> {
            // Trigger play action if play button is clicked
            viewModel.audioPlayerServiceHandler.onPlayerAction(PlayerAction.Play)
        }

        PlayerUiEvent.PauseClicked -> {
            // Trigger pause action if pause button is clicked
            viewModel.audioPlayerServiceHandler.onPlayerAction(PlayerAction.Pause)
        }

        // There is no stop action; this re-prepares the current item.
        PlayerUiEvent.StopClicked -> {
            // Trigger prepare action if stop button is clicked
            viewModel.audioPlayerServiceHandler.onPlayerAction(PlayerAction.Prepare)
        }

        is PlayerUiEvent.ProgressChanged -> {
            // Update the progress in the ViewModel and trigger the corresponding player action
            viewModel.progress = playerUiEvent.newProgress
            // Progress is set here first so the shown value changes at once, before the handler
            // reports a new position.
            viewModel.audioPlayerServiceHandler.onPlayerAction(PlayerAction.UpdateProgress(playerUiEvent.newProgress))
        }
    }
}
