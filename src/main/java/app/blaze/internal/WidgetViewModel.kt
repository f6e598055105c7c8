package app.blaze.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import kotlinx.coroutines.launch

/**
 * What a stories or moments widget shows and who hears of it: its id, data source, layout and
 * delegate, set by the widget when it is set up. [load] fetches the items.
 */
internal abstract class WidgetViewModel : ViewModel() {
    lateinit var widgetId: String
    lateinit var dataSource: BlazeDataSourceType
    lateinit var widgetLayout: BlazeWidgetLayout
    var widgetDelegate: BlazeWidgetDelegate? = null
    var cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT
    var shouldOrderWidgetByReadStatus: Boolean = true
    var itemClickHandler: (() -> BlazeWidgetItemClickHandlerState)? = null

    /** Set once the widget's load event was sent, so it is sent once per view model. */
    var initialized: Boolean = false

    abstract fun load()

    /** Records the event for the audit service and hands it to the app's SDK delegate. */
    fun trackEvent(event: AnalyticsEvent) {
        viewModelScope.launch { AnalyticsTracker.trackEvent(event) }
    }
}
