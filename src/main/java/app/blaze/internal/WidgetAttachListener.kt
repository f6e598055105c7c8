/*
 * Stores the full argument set for setupWidget, including the onAttached callback, and forwards it
 * unchanged on the first attach callback after being registered on view.
 */
package app.blaze.internal

import android.view.View
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/** Defers [BlazeBaseStoryWidget.setupWidget] until [view] is actually attached. */
class WidgetAttachListener(
    private val view: View,
    private val widget: BlazeBaseStoryWidget,
    private val layout: BlazeWidgetLayout,
    private val style: BlazeStoryPlayerStyle,
    private val dataSourceType: BlazeDataSourceType,
    private val cachingLevel: BlazeCachingLevel,
    private val contentId: String,
    private val delegate: BlazeWidgetDelegate?,
    private val enabled: Boolean,
    private val extras: Map<String, Any>?,
    private val onAttached: () -> Unit,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Because the listener removes itself before setup, a later detach and reattach of the
        // view never runs setup a second time.
        view.removeOnAttachStateChangeListener(this)
        widget.setupWidget(layout, style, dataSourceType, cachingLevel, contentId, delegate, enabled, extras, onAttached)
    }

    /**
     * Detaching needs no work; if the view detaches before ever attaching, the listener stays
     * registered.
     */
    override fun onViewDetachedFromWindow(v: View) {
    }
}
