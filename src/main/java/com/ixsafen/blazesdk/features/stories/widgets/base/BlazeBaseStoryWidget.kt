/*
 * Binds a stories widget view to a StoriesWidgetViewModel and opens the story player when an item
 * is tapped. initWidget stores the layout and style, then builds a setup closure. The closure runs
 * at once if the view is attached, otherwise on the next attach, and only once. The closure
 * configures the view model, observes its state to render items, and checks the data source before
 * loading. Until the closure has run, the view model is absent, so the update calls that go
 * through it do nothing.
 */
package com.ixsafen.blazesdk.features.stories.widgets.base

import android.content.Context
import android.util.AttributeSet
import app.blaze.internal.StoriesWidgetViewModel
import app.blaze.internal.StoryClickHandler
import app.blaze.internal.WidgetItemUi
import app.blaze.internal.WidgetUiStateSuccess
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.checkDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.stories.widgets.WidgetStoriesContract
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget
import app.blaze.internal.EntryKind

/** A widget of stories; a tap on a story opens the stories player on it. */
abstract class BlazeBaseStoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseWidget(context, attrs, defStyleAttr, defStyleRes), WidgetStoriesContract {

    /**
     * Lateinit until initWidget; currentPlayerStyle checks isInitialized, so it returns null
     * instead of throwing.
     */
    lateinit var playerStyle: BlazeStoryPlayerStyle
    var adsConfigType: BlazeStoriesAdsConfigType = BlazeStoriesAdsConfigType.NONE
    /**
     * Pending setup: non-null only between initWidget and the first run; cleared afterwards so the
     * closure runs once.
     */
    private var setup: (() -> Unit)? = null
    private var model: StoriesWidgetViewModel? = null

    /**
     * Throws NullPointerException if read before the setup closure has run.
     */
    internal val viewModel: StoriesWidgetViewModel
        get() = model!!

    override val widgetViewModel get() = viewModel

    /**
     * Sets the widget up; it starts loading once attached to a screen. A data source that can
     * select nothing is refused and reported to the delegate as an empty load.
     */
    fun initWidget(
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle,
        dataSourceType: BlazeDataSourceType,
        cachingLevel: BlazeCachingLevel,
        widgetId: String,
        widgetDelegate: BlazeWidgetDelegate,
        shouldOrderWidgetByReadStatus: Boolean,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>,
        onWidgetItemClickHandler: (() -> BlazeWidgetItemClickHandlerState)?,
    ) {
        this.widgetLayout = widgetLayout
        this.playerStyle = playerStyle
        // Items are rendered only if a lifecycle owner exists at run time; without one no observer
        // is registered. Non-success states are ignored, so the list keeps its last items.
        setup = {
            val vm = obtainViewModel(widgetId, StoriesWidgetViewModel::class.java)
            model = vm
            vm.widgetId = widgetId
            vm.dataSource = dataSourceType
            vm.widgetLayout = widgetLayout
            vm.widgetDelegate = widgetDelegate
            vm.cachingLevel = cachingLevel
            vm.shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus
            vm.itemClickHandler = onWidgetItemClickHandler
            lifecycleOwnerOrNull?.let { owner ->
                vm.uiState.observe(owner) { state ->
                    (state as? WidgetUiStateSuccess)?.items?.let { stories ->
                        showItems(stories.map { WidgetItemUi(it.id, it.title, it.thumbnailUrl, it.isLive, it.isRead) })
                    }
                }
            }
            try {
                // A refused source throws IllegalArgumentException, which skips startWidget; it is
                // logged and the delegate gets a zero-count Error result. Other exception types
                // are not caught here.
                checkDataSourceType(dataSourceType, EntryKind.WIDGET)
                startWidget()
            } catch (e: IllegalArgumentException) {
                BlazeSDK.globalThrowableCatcher(e, null)
                widgetDelegate.onDataLoadComplete(
                    com.ixsafen.blazesdk.delegates.models.BlazePlayerType.STORIES, widgetId, 0,
                    com.ixsafen.blazesdk.shared.results.BlazeResult.Error(message = e.message, cause = e),
                )
            }
        }
        // Calling initWidget again while detached replaces any pending closure, so only the last
        // configuration is applied on attach.
        if (isAttachedToWindow) setup?.invoke()?.also { setup = null }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Later reattachments find setup null and reuse the existing view model.
        setup?.invoke()
        setup = null
    }

    override fun onItemClicked(position: Int) {
        // Empty on a non-success state or an out-of-range position; for example, 3 items and
        // position 5 gives getOrNull null and returns.
        val story = (viewModel.uiState.value as? WidgetUiStateSuccess)?.items?.getOrNull(position) ?: return
        StoryClickHandler(this, context).invoke(story, ThumbnailFormat.IMAGE)
    }

    override val currentPlayerStyle: BlazeStoryPlayerStyle? get() = if (::playerStyle.isInitialized) playerStyle else null
    override val currentWidgetLayout: BlazeWidgetLayout? get() = widgetLayout
    override fun play() {}
    /**
     * No load before setup, since model is still null.
     */
    override fun reloadData(forceReload: Boolean) { model?.load() }
    override fun resetOverriddenStyles() {}
    override fun updateAdsConfigType(storiesAdsConfigType: BlazeStoriesAdsConfigType) { adsConfigType = storiesAdsConfigType }
    override fun updateDataSource(dataSource: BlazeDataSourceType, shouldRefresh: Boolean) {
        // Before setup the new source is dropped rather than stored; shouldRefresh true reloads at
        // once.
        model?.dataSource = dataSource
        if (shouldRefresh) model?.load()
    }
    override fun updateOverrideStyles(perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>, shouldRefresh: Boolean) {}
    /**
     * Only later reads of currentPlayerStyle see the new style; nothing is redrawn here.
     */
    override fun updatePlayerStyle(playerStyle: BlazeStoryPlayerStyle) { this.playerStyle = playerStyle }
    override fun updateWidgetLayout(blazeWidgetLayout: BlazeWidgetLayout) {
        widgetLayout = blazeWidgetLayout
        // Rebinds every item so the new layout reaches rows already on screen.
        itemsAdapter.notifyDataSetChanged()
    }
    override fun updateWidgetsUi() { itemsAdapter.notifyDataSetChanged() }
}
