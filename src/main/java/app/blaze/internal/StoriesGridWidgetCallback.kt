/*
 * A single shared callback that accepts a stories grid widget and does nothing with it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.widgets.grid.BlazeStoriesWidgetGridView
import kotlin.jvm.internal.Lambda

object StoriesGridWidgetCallback : Lambda<Unit>(1), Function1<BlazeStoriesWidgetGridView, Unit> {
    override fun invoke(widget: BlazeStoriesWidgetGridView) {
    }
}
