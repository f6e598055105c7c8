/*
 * Scroll listener that calls the widget's onListScrolled after the default handling, on every
 * scroll callback in either direction.
 */
package app.blaze.internal

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class RecyclerScrollListener(
    private val widget: BlazeBaseWidget
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        widget.onListScrolled()
    }
}
