package com.ixsafen.blazesdk.features.stories.widgets.row

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import app.blaze.internal.HorizontalLayoutManagerFactory
import app.blaze.internal.WidgetGridSpacingDecoration
import app.blaze.internal.WidgetLayoutSupplier
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget

/**
 * BlazeStoriesWidgetRowView is a view class that extends BlazeBaseStoryWidget to display stories in a single row layout.
 * It handles the configuration of the widget, including item decoration and layout management.
 *
 * @param context Context in which the view is running, through which it can access resources and themes.
 * @param attrs AttributeSet for attributes to be parsed.
 * @param defStyleAttr Default style attribute resource ID.
 * @param defStyleRes Default style resource ID.
 */
class BlazeStoriesWidgetRowView
    /**
     * As with the grid view, JvmOverloads provides the one- to four-argument constructors for
     * creation in code or from XML. Here the layout manager factory receives only the context, not
     * the view. Both lazy values are created on first request, and each later getter call returns
     * the same decoration and layout manager for this view.
     */
    @JvmOverloads
    @Keep
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : BlazeBaseStoryWidget(context, attrs, defStyleAttr, defStyleRes) {
        // Widget type is set to ROW for this implementation
        private val widgetType = WidgetType.ROW

        // Lazily initialized item decoration to manage spacing between row items
        @get:JvmName("itemDecorationValue")
        private val itemDecoration by lazy(
            WidgetLayoutSupplier(this),
        )

        // Lazily initialized layout manager to handle row layout configuration
        @get:JvmName("widgetLayoutManagerValue")
        private val widgetLayoutManager by lazy(
            HorizontalLayoutManagerFactory(context),
        )

        /**
         * Provides the layout manager for the row view.
         * @return LinearLayoutManager instance for managing horizontal layouts.
         */
        override fun getWidgetLayoutManager(): LinearLayoutManager = widgetLayoutManager

        /**
         * Returns the type of the widget (ROW) for this view.
         * @return WidgetType.ROW.
         */
        override fun getWidgetType(): WidgetType = widgetType

        /**
         * Provides the item decoration for the row view.
         * @return WidgetGridSpacingDecoration instance for managing space between row items.
         */
        override fun getItemDecoration(): WidgetGridSpacingDecoration = itemDecoration
    }
