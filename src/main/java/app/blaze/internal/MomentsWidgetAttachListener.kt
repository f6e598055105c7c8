/*
 * Runs once, on the first attach. It unregisters itself, then gets or creates a WidgetViewModel
 * from the view tree's ViewModelStoreOwner, keyed by the widget id. It deep-copies the layout and
 * player style and calls load with the captured settings. Only after load returns does it call the
 * widget's onViewModelReady. Errors in either phase are reported to the global catcher and then
 * rethrown. Detach does nothing.
 */
package app.blaze.internal

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

/**
 * Sets up the widget's view model and starts loading once the view is attached.
 */
internal class MomentsWidgetAttachListener(
    private val view: View,
    private val widget: BlazeBaseMomentsWidget,
    private val layout: BlazeWidgetLayout,
    private val style: BlazeMomentsPlayerStyle?,
    private val dataSourceType: BlazeDataSourceType,
    private val cachingLevel: BlazeCachingLevel,
    private val widgetId: String,
    private val autoPlay: Boolean,
    private val delegate: BlazeWidgetDelegate?,
    private val params: Map<String, Any>?,
    private val onLoaded: (() -> Unit)?
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing the listener first means a later re-attach of the same view does not run setup
        // and load again.
        view.removeOnAttachStateChangeListener(this)

        // These locals are copies of the constructor values, passed on unchanged to load below.
        val widgetOnAttachViewStyle = layout
        val widgetDataSourceOnAttachView = dataSourceType
        val widgetCachingLevelOnAttachView = cachingLevel
        val widgetIdOnAttachView = widgetId
        val autoPlayOnAttachView = autoPlay
        val delegateOnAttachView = delegate
        val paramsOnAttachView = params
        val onLoadedOnAttachView = onLoaded

        val viewModel: WidgetViewModel
        val widgetLayout: BlazeWidgetLayout?
        try {
            // Create the view model only once, keyed by the widget id
            if (widget.viewModelOrNull == null) {
                // If the view tree has no ViewModelStoreOwner, nothing is assigned here.
                val owner = ViewTreeViewModelStoreOwner.get(widget)
                if (owner != null) {
                    // The widget id is the provider key, so widgets with the same id under the
                    // same owner get the same WidgetViewModel instance.
                    widget.viewModel = ViewModelProvider(owner).get(widgetIdOnAttachView, WidgetViewModel::class.java)
                    widget.viewModel.widgetId = widgetIdOnAttachView
                }
            }
            // A view model that is not a WidgetViewModel fails this cast, which is reported and
            // rethrown.
            viewModel = widget.viewModel as WidgetViewModel
            // Load gets a deep copy of the layout, so later changes to the caller's layout object
            // do not reach the loaded widget.
            widgetLayout = widgetOnAttachViewStyle.blazeDeepCopy()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            throw e
        }

        try {
            // A null style falls back to the SDK's default moments player style. A given style is
            // deep-copied, like the layout.
            val momentsPlayerStyle = style?.blazeDeepCopy() ?: BlazeSDK.getDefaultMomentsPlayerStyle()
            viewModel.load(
                widgetLayout = widgetLayout,
                momentsPlayerStyle = momentsPlayerStyle,
                dataSourceType = widgetDataSourceOnAttachView,
                cachingLevel = widgetCachingLevelOnAttachView,
                widgetId = widgetIdOnAttachView,
                autoPlay = autoPlayOnAttachView,
                widgetDelegate = delegateOnAttachView,
                placeholderCreationParams = BlazeBaseWidget.convertParamsToPairs(paramsOnAttachView),
                onLoaded = onLoadedOnAttachView,
            )
            // Reached only if load returned without throwing.
            widget.onViewModelReady()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            throw e
        }
    }

    /**
     * Nothing to clean up, because the listener already removed itself on attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
    }
}
