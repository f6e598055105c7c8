/*
 * Grid form of the moments widget. It supplies the base widget with a GridLayoutManager, the GRID
 * widget type and a spacing decoration built from the widget layout. Both objects are created
 * once, on first request, and then reused.
 */
package com.ixsafen.blazesdk.features.moments.widgets.grid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blaze.internal.GridLayoutManagerFactory
import app.blaze.internal.WidgetGridSpacingDecoration
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

/** Moments in a grid of the layout's number of columns. */
class BlazeMomentsWidgetGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseMomentsWidget(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Built on first request, reading widgetLayout as it is at that moment, then reused.
     */
    private val decoration by lazy { WidgetGridSpacingDecoration(widgetLayout) }
    /**
     * The factory object acts as the lazy initializer, called once with this view on first access.
     */
    private val layoutManagerValue by lazy(GridLayoutManagerFactory(context, this))

    /**
     * Returns the same manager instance on every call.
     */
    override fun getWidgetLayoutManager(): GridLayoutManager = layoutManagerValue
    /**
     * Reported in click analytics and passed to the moments player.
     */
    override fun getWidgetType(): WidgetType = WidgetType.GRID
    override fun getItemDecoration(): RecyclerView.ItemDecoration = decoration
}
