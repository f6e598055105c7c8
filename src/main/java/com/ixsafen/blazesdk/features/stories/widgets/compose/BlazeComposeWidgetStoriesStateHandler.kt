/*
 * Gives app code a handle on one Compose stories widget. The constructors fix its id, layout, data
 * source, delegate and optional styling. Code outside this class attaches a WidgetStoriesContract
 * through widgetNativeView. Each public command hands its arguments to that view through a safe
 * call, so commands sent before a view is attached, or after it is cleared, have no effect, and
 * the getters return null. Only updateDataSource also changes a value held here.
 */
package com.ixsafen.blazesdk.features.stories.widgets.compose

import android.annotation.SuppressLint
import androidx.annotation.Keep

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.stories.widgets.WidgetStoriesContract
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.shared.exceptions.BlazeException
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/**
 * Holds the widget configuration for a Compose stories widget and forwards runtime commands to the
 * attached view; it has no widget behaviour of its own.
 */
@Keep
class BlazeComposeWidgetStoriesStateHandler @Keep constructor(
    internal val widgetId: String,
    internal val widgetLayout: BlazeWidgetLayout,
    internal val playerStyle: BlazeStoryPlayerStyle = BlazeSDK.defaultStoryPlayerStyle,
    internal var dataSourceType: BlazeDataSourceType,
    internal val cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT,
    internal val shouldOrderWidgetByReadStatus: Boolean = true,
    internal val widgetDelegate: BlazeWidgetDelegate,
    internal var perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> =
        emptyMap(),
    internal val onWidgetItemClickHandler: (() -> BlazeWidgetItemClickHandlerState)? = null,
) {

    // Each secondary constructor names the click handler so the call resolves to the primary constructor.
    @Keep
    constructor(
        widgetId: String,
        widgetLayout: BlazeWidgetLayout,
        dataSourceType: BlazeDataSourceType,
        widgetDelegate: BlazeWidgetDelegate,
    ) : this(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        dataSourceType = dataSourceType,
        widgetDelegate = widgetDelegate,
        onWidgetItemClickHandler = null,
    )

    /**
     * Constructor forms without playerStyle take BlazeSDK.defaultStoryPlayerStyle as it is when
     * the handler is built, so later changes to that default do not reach this handler. This form
     * adds an explicit style, and the remaining fields keep the primary defaults: cachingLevel
     * DEFAULT, read-status ordering true and an empty override map.
     */
    @Keep
    constructor(
        widgetId: String,
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle,
        dataSourceType: BlazeDataSourceType,
        widgetDelegate: BlazeWidgetDelegate,
    ) : this(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        playerStyle = playerStyle,
        dataSourceType = dataSourceType,
        widgetDelegate = widgetDelegate,
        onWidgetItemClickHandler = null,
    )

    /**
     * Same as the form above, with a caching level added.
     */
    @Keep
    constructor(
        widgetId: String,
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle,
        dataSourceType: BlazeDataSourceType,
        cachingLevel: BlazeCachingLevel,
        widgetDelegate: BlazeWidgetDelegate,
    ) : this(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        playerStyle = playerStyle,
        dataSourceType = dataSourceType,
        cachingLevel = cachingLevel,
        widgetDelegate = widgetDelegate,
        onWidgetItemClickHandler = null,
    )

    /**
     * Adds shouldOrderWidgetByReadStatus, which is true in every shorter form.
     */
    @Keep
    constructor(
        widgetId: String,
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle,
        dataSourceType: BlazeDataSourceType,
        cachingLevel: BlazeCachingLevel,
        shouldOrderWidgetByReadStatus: Boolean,
        widgetDelegate: BlazeWidgetDelegate,
    ) : this(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        playerStyle = playerStyle,
        dataSourceType = dataSourceType,
        cachingLevel = cachingLevel,
        shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus,
        widgetDelegate = widgetDelegate,
        onWidgetItemClickHandler = null,
    )

    @Keep
    constructor(
        widgetId: String,
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle,
        dataSourceType: BlazeDataSourceType,
        cachingLevel: BlazeCachingLevel,
        shouldOrderWidgetByReadStatus: Boolean,
        widgetDelegate: BlazeWidgetDelegate,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>,
    ) : this(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        playerStyle = playerStyle,
        dataSourceType = dataSourceType,
        cachingLevel = cachingLevel,
        shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus,
        widgetDelegate = widgetDelegate,
        perItemStyleOverrides = perItemStyleOverrides,
        onWidgetItemClickHandler = null,
    )

    /**
     * Null means no view is attached, and every command below is then skipped. The handler never
     * sets this property itself.
     */
    internal var widgetNativeView: WidgetStoriesContract? = null

    /**
     * Returns the currently-active player style of the widget.
     */
    @Keep
    fun getCurrentPlayerStyle(): BlazeStoryPlayerStyle? {
        // Reads the style from the view, not the playerStyle passed in. It returns null until a
        // view is attached, even though playerStyle always has a value.
        return widgetNativeView?.currentPlayerStyle
    }

    /**
     * Returns the currently-active layout of the widget.
     */
    @Keep
    fun getCurrentWidgetLayout(): BlazeWidgetLayout? {
        // Likewise, this is the view's layout, not necessarily widgetLayout, and it is null while
        // no view is attached.
        return widgetNativeView?.currentWidgetLayout
    }

    /**
     * @suppress
     */
    @Keep
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun play() {
        // Skipped while no view is attached.
        widgetNativeView?.play()
    }

    /**
     * Reloads the widget data.
     */
    @Keep
    @JvmOverloads
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun reloadData(@SuppressLint("AutoBoxing") forceReload: Boolean = false) {
        // forceReload defaults to false. @JvmOverloads also gives Java callers a reloadData() with
        // no arguments.
        widgetNativeView?.reloadData(forceReload = forceReload)
    }

    /**
     * Resets the per-item style overrides of the widget.
     */
    @Keep
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun resetOverriddenStyles() {
        // Only the view is reset. The perItemStyleOverrides property here keeps whatever it held.
        widgetNativeView?.resetOverriddenStyles()
    }

    /**
     * Updates the ads configuration type used by the widget.
     */
    @Keep
    fun updateAdsConfigType(storiesAdsConfigType: BlazeStoriesAdsConfigType) {
        // Unlike most commands here, this declares no BlazeException. Without a view it still does
        // nothing.
        widgetNativeView?.updateAdsConfigType(storiesAdsConfigType)
    }

    /**
     * Switches the widget to a different data source.
     */
    @Keep
    @JvmOverloads
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun updateDataSource(
        dataSource: BlazeDataSourceType,
        @SuppressLint("AutoBoxing") shouldRefresh: Boolean = false,
    ) {
        // The source is stored before it is passed on, so the handler holds the new source even
        // while no view is attached.
        dataSourceType = dataSource
        // shouldRefresh defaults to false, so the view gets the new source without a refresh
        // unless the caller asks for one.
        widgetNativeView?.updateDataSource(dataSource, shouldRefresh)
    }

    /**
     * Applies per-item style overrides to the widget items.
     */
    @Keep
    @JvmOverloads
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun updateOverrideStyles(
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>,
        @SuppressLint("AutoBoxing") shouldRefresh: Boolean = true,
    ) {
        // shouldRefresh defaults to true here, the opposite of updateDataSource. The map goes only
        // to the view, and the perItemStyleOverrides property keeps its earlier value.
        widgetNativeView?.updateOverrideStyles(
            perItemStyleOverrides = perItemStyleOverrides,
            shouldRefresh = shouldRefresh,
        )
    }

    /**
     * Changes the style only on the view. playerStyle here is a val and keeps its constructor
     * value, so getCurrentPlayerStyle is how to read the new one.
     */
    @Keep
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun updatePlayerStyle(playerStyle: BlazeStoryPlayerStyle) {
        // Without an attached view the new style is dropped and is not kept for later.
        widgetNativeView?.updatePlayerStyle(playerStyle)
    }

    /**
     * Changes the widget layout dynamically.
     */
    @Keep
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun updateWidgetLayout(blazeWidgetLayout: BlazeWidgetLayout) {
        // widgetLayout keeps its constructor value, and getCurrentWidgetLayout returns what the
        // view now uses.
        widgetNativeView?.updateWidgetLayout(blazeWidgetLayout)
    }

    @Keep
    @Throws(BlazeException.WidgetNotInitializedException::class)
    fun updateWidgetsUi() {
        // Takes no arguments, so what gets redrawn is left entirely to the view.
        widgetNativeView?.updateWidgetsUi()
    }

}
