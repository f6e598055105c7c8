package app.blaze.internal

/** Posts an empty navigation value and reports the played state as false. */
internal class PlayerResetAction(val player: StoriesFragment2) : (Boolean) -> Unit {
    override fun invoke(isPlayPausedTemporarily: Boolean) {
        val viewModel = player.viewModel
        // postValue posts to the main thread, so this can run from any thread.
        viewModel.navigation.postValue(null)
        viewModel.onPlayedChanged(false)
    }
}
