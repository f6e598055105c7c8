/*
 * Declares the calls a Compose state handler makes on a moments widget view: two getters for the
 * current player style and layout, and commands to play, reload, restyle and change the data
 * source or ads setup. BlazeBaseMomentsWidget implements it, passing most calls to its view model
 * or its items adapter.
 */
package com.ixsafen.blazesdk.features.moments.widgets

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/** What a Compose state handler can ask of the moments widget view it is attached to. */
interface WidgetMomentsContract {
    /**
     * Nullable because a widget can exist before any player style is given; the base widget
     * returns null until initWidget or updatePlayerStyle sets one.
     */
    val currentPlayerStyle: BlazeMomentsPlayerStyle?
    val currentWidgetLayout: BlazeWidgetLayout?
    fun play()
    fun reloadData(forceReload: Boolean)
    fun resetOverriddenStyles()
    fun updateAdsConfigType(momentsAdsConfigType: BlazeMomentsAdsConfigType)
    /**
     * With shouldRefresh false the new source is only stored, and it is used at the next load.
     */
    fun updateDataSource(dataSource: BlazeDataSourceType, shouldRefresh: Boolean)
    fun updateOverrideStyles(perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>, shouldRefresh: Boolean)
    fun updatePlayerStyle(playerStyle: BlazeMomentsPlayerStyle)
    /**
     * The base widget rebinds every item after storing the layout, so existing items pick up the
     * new look.
     */
    fun updateWidgetLayout(blazeWidgetLayout: BlazeWidgetLayout)
    fun updateWidgetsUi()
}
