/*
 * Tells ad playback which page index is selected, but only when the host's current item is an ad.
 */
package app.blaze.internal

class ViewStateCollector(private val host: MomentsViewModel2) {
    suspend fun collect() {
        val index = host.currentIndex()
        val item = host.currentItem()
        if (item?.type is AdItem) {
            host.adPlayback.notifyPageSelected(index)
        }
    }
}
