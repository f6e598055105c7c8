/*
 * Reports the current position to the ads manager only when an ad is current and nothing has
 * played yet.
 */
package app.blaze.internal

internal class ReportIndexCoroutine(private val viewModel: PlaylistController) {

    fun report() {
        val position = viewModel.currentPosition()
        val currentItem = viewModel.currentMoment()
        if (currentItem?.type is AdItem && viewModel.playedCount == 0) {
            viewModel.adsManager.reportIndex(position)
        }
    }
}
