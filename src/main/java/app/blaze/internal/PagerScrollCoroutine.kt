/*
 * If the fragment has a binding, its page is selected and it has an adapter, sends the pager's
 * current index and the smooth flag to updateProgressStates. Otherwise it does nothing.
 */
package app.blaze.internal

suspend fun pagerScrollCoroutine(ctx: StoriesFragment2, smooth: Boolean) {
    val viewBinding = ctx.binding as StoriesFragmentBinding?
    if (viewBinding != null) {
        if (ctx.isCurrentPageSelected()) {
            val momentsAdapter = ctx.adapter
            if (momentsAdapter != null) {
                val currentPage = viewBinding.viewPager.getCurrentItem()
                momentsAdapter.updateProgressStates(currentPage, smooth)
            }
        }
    }
}
