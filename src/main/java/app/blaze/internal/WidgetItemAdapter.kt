/*
 * A RecyclerView adapter that shows widget items, each in an inflated layout holding a
 * WidgetItemCustomView. onCreateViewHolder inflates that layout and wraps it, with this adapter
 * and its callbacks, in a WidgetViewHolder. onBindViewHolder then sets a click listener, resolves
 * the item's layout from the adapter's current settings and initializes the custom view.
 * ListAdapter handles list diffing through WidgetDiffCallback. When a holder is recycled, its
 * animated thumbnail is stopped.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.style.widgets.BlazeViewType
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView

class WidgetItemAdapter(
    private val containerSizeProvider: ViewReference,
    internal var widgetLayout: BlazeWidgetLayout,
    internal var perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides?>,
    private val onWidgetClicked: (WidgetItem, ThumbnailFormat) -> Unit,
    private val onWidgetDrew: (itemPosition: Int, remainingTimeInMS: Int, videoDurationInMS: Float, totalSlides: Int, currentSlide: Int) -> Unit,
    private val accessibilityIdentifierPrefix: String,
    private val blazeViewType: BlazeViewType,
    private val widgetId: String
) : ListAdapter<WidgetItem, RecyclerView.ViewHolder>(WidgetDiffCallback()) {

    /**
     * Set on attach and cleared on detach, so it is non-null only while an attached RecyclerView
     * exists.
     */
    private var recyclerView: RecyclerView? = null
    private var lastBoundPosition: Int = RecyclerView.NO_POSITION

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates WidgetViewHolder.
        val myHolder = holder as WidgetViewHolder
        val item = getItem(position)
        val binding = myHolder.binding
        // A new listener is set on every bind because root views are reused, and each listener
        // captures the position and item at bind time.
        binding.root.setOnClickListener(
            WidgetItemClickListener(
                itemPosition = position,
                adapter = myHolder.adapter,
                viewHolder = myHolder,
                item = item
            )
        )

        // Both values are read through the holder's adapter, so reassigning widgetLayout or
        // perItemStyleOverrides affects each item from its next bind.
        val layoutOverride = item.applyOverrides(
            myHolder.adapter.widgetLayout,
            myHolder.adapter.perItemStyleOverrides
        )

        // Prefix plus position, for example prefix "row" at position 3 gives "row_3". This local
        // shadows the widgetId constructor property.
        val widgetId = "${myHolder.adapter.accessibilityIdentifierPrefix}_$position"

        // The item itself is passed as layoutOverrideResolver, alongside the layout already
        // resolved from it.
        binding.widgetCustomView.initVariables(
            containerSizeProvider = myHolder.containerSizeProvider,
            layoutOverrideResolver = item,
            blazeViewType = myHolder.adapter.blazeViewType,
            widgetLayout = layoutOverride,
            onWidgetDrew = myHolder.onWidgetDrew,
            widgetId = widgetId
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.blaze_layout_item_widget, parent, false)
        val widgetCustomViewId = R.id.blaze_widgetCustomView
        // findChildViewById returns null when the layout lacks this id, and the exception message
        // names the missing resource.
        val widgetCustomView =
            ViewBindings.findChildViewById<WidgetItemCustomView>(view, widgetCustomViewId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(widgetCustomViewId)
                )
        // The layout root must be a ConstraintLayout, and it is passed to WidgetBinding twice.
        val rootLayout = view as ConstraintLayout
        val binding = WidgetBinding(rootLayout, widgetCustomView, rootLayout)
        return WidgetViewHolder(
            this,
            containerSizeProvider,
            binding,
            onWidgetClicked,
            onWidgetDrew
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val myHolder = holder as WidgetViewHolder
        // Stopping the animation keeps a reused view from animating the previous item's thumbnail.
        super.onViewRecycled(myHolder)
        myHolder.binding.widgetCustomView.stopAnimatedThumanil()
    }
}
