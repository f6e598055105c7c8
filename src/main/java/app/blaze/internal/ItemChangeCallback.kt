/*
 * Forwards a playback change reason to the view model only when the current item's content is
 * video; otherwise the reason is dropped.
 */
package app.blaze.internal

internal class ItemChangeCallback(private val viewModel: BasePlayerViewModel) : (PlaybackChangeReason) -> Unit {

    override fun invoke(reason: PlaybackChangeReason) {
        val playableItem = viewModel.getCurrentPlayableItem()
        if (playableItem?.content is VideoContent)
            viewModel.playbackChangeEvent.postValue(reason)
    }
}
