/*
 * Creates a GridLayoutManager whose column count is read from the grid view's widget layout on
 * every invoke, so each new manager reflects the current columns.
 */
package app.blaze.internal

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.blazesdk.features.stories.widgets.grid.BlazeStoriesWidgetGridView

internal class StoriesGridLayoutManagerFactory(
    private val context: Context,
    private val view: BlazeStoriesWidgetGridView,
) : () -> androidx.recyclerview.widget.RecyclerView.LayoutManager {
    override fun invoke() =
        GridLayoutManager(context, view.getWidgetLayout().updatedColumns)
}
