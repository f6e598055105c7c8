/*
 * Builds a GridLayoutManager whose span count is read from the grid view's widget layout at each
 * invocation, so every new manager takes the columns current at that moment.
 */
package app.blaze.internal

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.blazesdk.features.moments.widgets.grid.BlazeMomentsWidgetGridView

class GridLayoutManagerFactory(
    private val context: Context,
    private val gridView: BlazeMomentsWidgetGridView,
) : (() -> GridLayoutManager) {
    override fun invoke(): GridLayoutManager {
        return GridLayoutManager(
            context,
            gridView.getWidgetLayout().getUpdatedColumns(),
        )
    }
}
