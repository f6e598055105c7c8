package app.player.detail

/** Loads the player's detail again (the error view's retry), as the ViewModel's first load does. */
suspend fun DetailPlayerInfoCoroutine(viewModel: PlayerDetailViewModel) {
    viewModel.uiStateDetailPlayer.value = PlayerDetailViewModel.UiStateDetailPlayer(loading = true)
    val result = viewModel.getDetailPlayerUseCase(viewModel.playerId)
    viewModel.uiStateDetailPlayer.value = PlayerDetailViewModel.UiStateDetailPlayer(loading = false, detailPlayer = result)
}
