/*
 * List adapter for skeleton placeholder rows: each row inflates the skeleton item layout into a
 * WidgetViewHolder that keeps this adapter as its config, and binding draws the skeleton from the
 * container size, current widget layout and view type, ignoring the item's data.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.widgets.BlazeViewType
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.skeletons.SkeletonItemCustomView

internal class SkeletonAdapter(
  private val containerSizeProvider: ContainerSizeProvider,
  var widgetLayout: BlazeWidgetLayout,
  private val blazeViewType: BlazeViewType,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.blaze_layout_skeleton_item_widget, parent, false)
    val rootLayout = view as ConstraintLayout
    val widgetCustomViewId = R.id.blaze_skeleton_widgetCustomView
    // Fails fast, naming the resource, if the inflated layout lacks the skeleton view.
    val widgetCustomView = ViewBindings.findChildViewById<SkeletonItemCustomView>(view, widgetCustomViewId)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(widgetCustomViewId),
      )
    val binding = BlazeLayoutSkeletonItemWidgetBinding(rootLayout, rootLayout, widgetCustomView)

    return WidgetViewHolder(
      /* widgetConfig = */
      this,
      /* containerSizeProvider = */
      containerSizeProvider,
      /* binding = */
      binding,
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val widgetViewHolder = holder as WidgetViewHolder
    try {
      // The layout is read from the adapter at each bind, so rows bound after widgetLayout changes
      // use the new value.
      widgetViewHolder.binding.widgetCustomView.bind(
        widgetViewHolder.containerSizeProvider,
        widgetViewHolder.widgetConfig.widgetLayout,
        widgetViewHolder.widgetConfig.blazeViewType,
      )
    } catch (e: Throwable) {
      // Bind errors go to the SDK catcher, leaving the row unbound rather than crashing the list.
      BlazeSDK.globalThrowableCatcher(e, null)
    }
  }
}
