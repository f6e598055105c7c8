/*
 * Refreshes playback on each call. A true flag first zeroes the retry count and marks a retry as
 * pending.
 */
package app.blaze.internal

class PlaybackResetListener(val viewModel: BasePlayerViewModel) : Function1<Boolean, Unit> {
    override fun invoke(reset: Boolean) {
        if (reset) {
            viewModel.retryCount = 0
            viewModel.retryPending.set(true)
        }
        viewModel.refreshPlayback()
    }
}
