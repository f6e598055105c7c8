/*
 * Re-animates overlays for the pager's current page; does nothing while the fragment's adapter is
 * null.
 */
package app.blaze.internal

internal suspend fun MomentsFragment.notifyCurrentPage(
    pagerHolder: StoriesBinding,
    animate: Boolean
) {
    adapter?.let { pageAdapter ->
        val currentIndex = pagerHolder.pager.currentItem
        pageAdapter.animateOverlays(currentIndex, animate)
    }
}
