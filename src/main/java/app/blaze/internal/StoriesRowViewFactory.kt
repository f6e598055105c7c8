/*
 * Factory that ignores the Context and returns the one row view it was built with, so every call
 * yields the same instance.
 */
package app.blaze.internal

import android.content.Context
import com.ixsafen.blazesdk.features.stories.widgets.row.BlazeStoriesWidgetRowView

internal class StoriesRowViewFactory(
    private val view: BlazeStoriesWidgetRowView
) : (Context) -> BlazeStoriesWidgetRowView {
    override fun invoke(context: Context): BlazeStoriesWidgetRowView {
        return view
    }
}
