/*
 * Each call builds a new WidgetGridSpacingDecoration from the row view's widgetLayout as it stands
 * then.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.widgets.row.BlazeMomentsWidgetRowView

internal class MomentsRowLayoutProvider(
    private val rowView: BlazeMomentsWidgetRowView,
) : (() -> WidgetGridSpacingDecoration) {
    override fun invoke(): WidgetGridSpacingDecoration =
        WidgetGridSpacingDecoration(rowView.widgetLayout)
}
