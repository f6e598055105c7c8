/*
 * Wraps an existing grid view, so calling it with any Context returns that same instance.
 */
package app.blaze.internal

import android.content.Context
import com.ixsafen.blazesdk.features.moments.widgets.grid.BlazeMomentsWidgetGridView

private class GridViewProvider(
    private val view: BlazeMomentsWidgetGridView,
) {
    operator fun invoke(context: Context): BlazeMomentsWidgetGridView = view
}
