/*
 * Declares the calls a Compose state handler makes on a stories widget view. It has the same shape
 * as the moments contract, but uses the stories player style and stories ads types. It lets the
 * handler read the current style and layout, reload data and change the source, styles or ads
 * setup without rebuilding the view.
 */
package com.ixsafen.blazesdk.features.stories.widgets

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/** What a Compose state handler can ask of the stories widget view it is attached to. */
interface WidgetStoriesContract {
    /**
     * Nullable, so a caller must allow for a widget that has no player style.
     */
    val currentPlayerStyle: BlazeStoryPlayerStyle?
    val currentWidgetLayout: BlazeWidgetLayout?
    fun play()
    fun reloadData(forceReload: Boolean)
    fun resetOverriddenStyles()
    fun updateAdsConfigType(storiesAdsConfigType: BlazeStoriesAdsConfigType)
    /**
     * shouldRefresh separates replacing the data source from reloading with it.
     */
    fun updateDataSource(dataSource: BlazeDataSourceType, shouldRefresh: Boolean)
    /**
     * The overrides map each custom item mapping to its style, and shouldRefresh chooses whether
     * to apply them right away.
     */
    fun updateOverrideStyles(perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>, shouldRefresh: Boolean)
    fun updatePlayerStyle(playerStyle: BlazeStoryPlayerStyle)
    fun updateWidgetLayout(blazeWidgetLayout: BlazeWidgetLayout)
    fun updateWidgetsUi()
}
