/*
 * Builds a widget's list view on demand: invoking it inflates blaze_layout_widget_list without
 * attaching, adds the view to the widget, and wraps it in WidgetListHolder.
 */
package app.blaze.internal

import android.content.Context
import android.view.LayoutInflater
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget
import kotlin.jvm.internal.Lambda

internal class WidgetListInflater(
    private val context: Context,
    private val widget: BlazeBaseWidget
) : Lambda<WidgetListHolder>(0), Function0<WidgetListHolder> {
    
    override fun invoke(): WidgetListHolder {
        val layoutId = R.layout.blaze_layout_widget_list
        val view = LayoutInflater.from(context).inflate(layoutId, widget, false)
        widget.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a BlazeRecyclerView, and the same instance fills both holder
        // arguments.
        val recyclerView = view as BlazeRecyclerView
        return WidgetListHolder(recyclerView, recyclerView)
    }
}
