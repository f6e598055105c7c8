package app.blaze.internal

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/** The spacing between a widget's items, read from its layout by the subclass. */
abstract class BaseWidgetItemDecoration(protected val widgetLayout: BlazeWidgetLayout) : RecyclerView.ItemDecoration()
