/*
 * For each emitted true while the host's current page matches, shows the preview for the view
 * pager's current item. A false value, a null binding or a missing adapter does nothing.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

internal class WidgetVisibilityCollector(
    private val host: PagerHost,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val guidelines = host.binding as StoryGuidelines? ?: return
        if (host.isCurrentPageMatched() && value) {
            val adapter = host.pageAdapter ?: return
            adapter.showPreview(guidelines.viewPager.getCurrentItem())
        }
    }
}
