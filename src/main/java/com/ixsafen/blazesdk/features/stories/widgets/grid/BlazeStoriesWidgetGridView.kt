package com.ixsafen.blazesdk.features.stories.widgets.grid

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import app.blaze.internal.StoriesGridLayoutManagerFactory
import app.blaze.internal.WidgetItemOffsetDecoration
import shared.WidgetItemOffsetDecorationFactory
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget

/**
 * BlazeStoriesWidgetGridView is a view class that extends BlazeBaseStoryWidget to display stories in a grid layout.
 * It handles the configuration of the widget, including item decoration and layout management.
 *
 * @param context Context in which the view is running, through which it can access resources and themes.
 * @param attrs AttributeSet for attributes to be parsed.
 * @param defStyleAttr Default style attribute resource ID.
 * @param defStyleRes Default style resource ID.
 */
class BlazeStoriesWidgetGridView
    /**
     * JvmOverloads generates the constructors from (Context) up to the full four arguments, so the
     * view can be created in code with only a context, as the Compose wrapper does, or inflated
     * from XML. The decoration and layout manager are built on first access by factories that
     * receive this view, and every later getter call returns those same instances.
     */
    @JvmOverloads
    @Keep
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : BlazeBaseStoryWidget(context, attrs, defStyleAttr, defStyleRes) {
        // Widget type is set to GRID for this implementation
        private val widgetType = WidgetType.GRID

        // Lazily initialized item decoration to manage spacing between grid items
        @get:JvmName("itemDecorationValue")
        private val itemDecoration by lazy(
            WidgetItemOffsetDecorationFactory(this),
        )

        // Lazily initialized layout manager to handle grid layout configuration
        @get:JvmName("widgetLayoutManagerValue")
        private val widgetLayoutManager by lazy(
            StoriesGridLayoutManagerFactory(context, this),
        )

        /**
         * Provides the item decoration for the grid view.
         * @return WidgetItemOffsetDecoration instance for managing space between grid items.
         */
        override fun getItemDecoration(): WidgetItemOffsetDecoration = itemDecoration

        /**
         * Provides the layout manager for the grid view.
         * @return GridLayoutManager instance for managing grid column layouts.
         */
        override fun getWidgetLayoutManager(): GridLayoutManager = widgetLayoutManager

        /**
         * Returns the type of the widget (GRID) for this view.
         * @return WidgetType.GRID.
         */
        override fun getWidgetType(): WidgetType = widgetType
    }
