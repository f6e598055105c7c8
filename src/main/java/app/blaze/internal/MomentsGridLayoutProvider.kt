/*
 * Supplies a new WidgetItemOffsetDecoration on each call, built from the grid view's widgetLayout
 * as it is at that moment.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.widgets.grid.BlazeMomentsWidgetGridView

internal class MomentsGridLayoutProvider(
    private val gridView: BlazeMomentsWidgetGridView,
) : (() -> WidgetItemOffsetDecoration) {
    override fun invoke(): WidgetItemOffsetDecoration =
        WidgetItemOffsetDecoration(gridView.widgetLayout)
}
