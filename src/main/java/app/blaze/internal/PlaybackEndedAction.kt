/*
 * On playback end, posts the last slide data as both halves of a slide event, then sets
 * playbackState to STATE_MEDIA_ITEM_PLAYBACK_ENDED.
 */
package app.blaze.internal

class PlaybackEndedAction(
    private val viewModel: BasePlayerViewModel,
) : (() -> Unit) {
    override fun invoke() {
        viewModel.slideEvents.post(
            Pair(
                first = viewModel.getLastSlideData(),
                second = viewModel.getLastSlideData(),
            ),
        )
        viewModel.playbackState.value = PlaybackState.STATE_MEDIA_ITEM_PLAYBACK_ENDED
    }
}
