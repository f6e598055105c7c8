/*
 * Creates a new WidgetGridSpacingDecoration from the row view's widgetLayout, read again on each
 * call.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.widgets.row.BlazeStoriesWidgetRowView

class WidgetLayoutSupplier(
    private val view: BlazeStoriesWidgetRowView
) : () -> WidgetGridSpacingDecoration {
    override fun invoke(): WidgetGridSpacingDecoration {
        return WidgetGridSpacingDecoration(view.widgetLayout)
    }
}
