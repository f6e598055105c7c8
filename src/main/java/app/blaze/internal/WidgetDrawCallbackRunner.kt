/*
 * When run, passes a widget's current data list, layout model, ratio and the size of the enclosing
 * RecyclerView to the custom view's onWidgetDrew callback, if one is set.
 */
package app.blaze.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView
import kotlin.jvm.internal.Ref

internal class WidgetDrawCallbackRunner(
    view: View,
    private val customView: WidgetItemCustomView,
    private val currentManifestItemListRef: Ref.ObjectRef<List<BlazeDataModel>?>,
    private val layoutModelRef: Ref.ObjectRef<BlazeWidgetItemLayoutModel?>,
    private val widgetRatio: Float?,
) : Runnable {
    override fun run() {
        // The custom view must sit two levels below a RecyclerView; otherwise nothing is reported.
        val recyclerView = customView.parent?.parent as? RecyclerView

        if (recyclerView != null) {
            // A list with zero width or height is skipped, so the callback never receives a zero
            // dimension.
            if (recyclerView.width == 0 || recyclerView.height == 0) {
                return
            }
            // The refs are read when this runs, so values assigned after the runner was created
            // are the ones reported.
            customView.onWidgetDrew?.invoke(
                currentManifestItemListRef.element,
                layoutModelRef.element,
                widgetRatio,
                recyclerView.width,
                recyclerView.height,
            )
        }
    }
}
