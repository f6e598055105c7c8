/*
 * Single-row form of the moments widget. It supplies a horizontal LinearLayoutManager from
 * HorizontalLayoutManagerFactory, the ROW widget type and the same spacing decoration class as the
 * grid. Both are created once, on first use.
 */
package com.ixsafen.blazesdk.features.moments.widgets.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blaze.internal.HorizontalLayoutManagerFactory
import app.blaze.internal.WidgetGridSpacingDecoration
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

/** Moments in a single row, spaced by the layout's horizontal spacing. */
class BlazeMomentsWidgetRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseMomentsWidget(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Created on first use from the widgetLayout held at that moment, and then kept.
     */
    private val decoration by lazy { WidgetGridSpacingDecoration(widgetLayout) }
    /**
     * The factory is lazy's initializer, so it runs once, on first access.
     */
    private val layoutManagerValue by lazy(HorizontalLayoutManagerFactory(context))

    override fun getWidgetLayoutManager(): LinearLayoutManager = layoutManagerValue
    /**
     * Reported as the widget type in click analytics and in the player arguments.
     */
    override fun getWidgetType(): WidgetType = WidgetType.ROW
    override fun getItemDecoration(): RecyclerView.ItemDecoration = decoration
}
