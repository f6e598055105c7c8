/*
 * Applies the play button state to the current pager item, only when bound and the page matches.
 */
package app.blaze.internal

private suspend fun PlayButtonCoroutine(
    fragment: MomentsPlayerFragment,
    state: PlayerPlayButtonState
) {
    val binding = fragment.binding ?: return
    if (fragment.isCurrentPageMatched()) {
        val item = binding.viewPager.currentItem
        fragment.pageAdapter?.setPlayButtonState(state, item)
    }
}
