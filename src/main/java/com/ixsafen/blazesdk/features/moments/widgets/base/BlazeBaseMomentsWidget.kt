package com.ixsafen.blazesdk.features.moments.widgets.base

import android.content.Context
import android.util.AttributeSet
import app.blaze.internal.MomentsLauncher
import app.blaze.internal.MomentsPlayerArgs
import app.blaze.internal.MomentsWidgetViewModel
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import app.blaze.internal.WidgetItemUi
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.checkDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.moments.widgets.WidgetMomentsContract
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget
import app.blaze.internal.EntryKind

/** A widget of moments. */
abstract class BlazeBaseMomentsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseWidget(context, attrs, defStyleAttr, defStyleRes), WidgetMomentsContract {

    lateinit var playerStyle: BlazeMomentsPlayerStyle
    var adsConfigType: BlazeMomentsAdsConfigType = BlazeMomentsAdsConfigType.NONE
    private var setup: (() -> Unit)? = null
    private var model: MomentsWidgetViewModel? = null

    internal val viewModel: MomentsWidgetViewModel
        get() = model!!

    override val widgetViewModel get() = viewModel

    /**
     * Sets the widget up; it starts loading once attached to a screen. A data source that can
     * select nothing is refused and reported to the delegate as an empty load.
     */
    fun initWidget(
        widgetLayout: BlazeWidgetLayout,
        playerStyle: BlazeMomentsPlayerStyle,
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
        setup = {
            val vm = obtainViewModel(widgetId, MomentsWidgetViewModel::class.java)
            model = vm
            vm.widgetId = widgetId
            vm.dataSource = dataSourceType
            vm.widgetLayout = widgetLayout
            vm.widgetDelegate = widgetDelegate
            vm.cachingLevel = cachingLevel
            vm.shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus
            vm.itemClickHandler = onWidgetItemClickHandler
            lifecycleOwnerOrNull?.let { owner ->
                vm.uiItemsLiveData.observe(owner) { moments ->
                    moments?.let { showItems(it.map { m -> WidgetItemUi(m.id, m.title, m.thumbnailUrl, false, m.isViewed) }) }
                }
            }
            try {
                checkDataSourceType(dataSourceType, EntryKind.WIDGET)
                startWidget()
            } catch (e: IllegalArgumentException) {
                BlazeSDK.globalThrowableCatcher(e, null)
                widgetDelegate.onDataLoadComplete(
                    com.ixsafen.blazesdk.delegates.models.BlazePlayerType.MOMENTS, widgetId, 0,
                    com.ixsafen.blazesdk.shared.results.BlazeResult.Error(message = e.message, cause = e),
                )
            }
        }
        if (isAttachedToWindow) setup?.invoke()?.also { setup = null }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setup?.invoke()
        setup = null
    }

    override fun onItemClicked(position: Int) {
        val moment = viewModel.uiItemsLiveData.value?.getOrNull(position) ?: return
        viewModel.widgetDelegate?.onItemClicked(viewModel.widgetId, moment.id, moment.title)
        // Without a click handler the SDK handles the tap: the moments player opens on the moment.
        if (viewModel.itemClickHandler?.invoke() == BlazeWidgetItemClickHandlerState.HANDLED_BY_APP) return
        MomentsLauncher.startMomentsActivity(
            context,
            MomentsPlayerArgs(
                blazeMomentsStyle = currentPlayerStyle,
                appId = viewModel.widgetId,
                widgetId = viewModel.widgetId,
                properties = viewModel.dataSource.analyticsLabelExpressionRepresentation,
                widgetType = getWidgetType(),
                startTrigger = EventStartTrigger.WIDGET,
                blazeAdsConfigType = adsConfigType,
                momentId = moment.id,
                cachingLevel = viewModel.cachingLevel,
            ),
        )
    }

    override val currentPlayerStyle: BlazeMomentsPlayerStyle? get() = if (::playerStyle.isInitialized) playerStyle else null
    override val currentWidgetLayout: BlazeWidgetLayout? get() = widgetLayout
    override fun play() {}
    override fun reloadData(forceReload: Boolean) { model?.load() }
    override fun resetOverriddenStyles() {}
    override fun updateAdsConfigType(momentsAdsConfigType: BlazeMomentsAdsConfigType) { adsConfigType = momentsAdsConfigType }
    override fun updateDataSource(dataSource: BlazeDataSourceType, shouldRefresh: Boolean) {
        model?.dataSource = dataSource
        if (shouldRefresh) model?.load()
    }
    override fun updateOverrideStyles(perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>, shouldRefresh: Boolean) {}
    override fun updatePlayerStyle(playerStyle: BlazeMomentsPlayerStyle) { this.playerStyle = playerStyle }
    override fun updateWidgetLayout(blazeWidgetLayout: BlazeWidgetLayout) {
        widgetLayout = blazeWidgetLayout
        itemsAdapter.notifyDataSetChanged()
    }
    override fun updateWidgetsUi() { itemsAdapter.notifyDataSetChanged() }
}
