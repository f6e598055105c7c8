/*
 * A singleton function object that takes a stories widget row view and does nothing with it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.widgets.row.BlazeStoriesWidgetRowView

object NoOpWidgetRowAction : (BlazeStoriesWidgetRowView) -> Unit {
    val instance: NoOpWidgetRowAction get() = this

    override fun invoke(widget: BlazeStoriesWidgetRowView) {}
}
