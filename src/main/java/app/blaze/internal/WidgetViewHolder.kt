package app.blaze.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.style.widgets.BlazeViewType

/**
 * Holder for individual widget items.
 *
 * @param adapter The parent adapter.
 * @param containerSizeProvider Access to container view for sizing.
 * @param binding The view binding containing the widget content view.
 * @param onWidgetClicked Callback when the widget is clicked.
 * @param onWidgetDrew Callback when the widget is measured/drawn.
 */
internal class WidgetViewHolder(
    private val adapter: WidgetItemAdapter,
    private val containerSizeProvider: ViewReference,
    private val binding: WidgetBinding,
    private val onWidgetClicked: (BlazeWidgetItem, ClickType) -> Unit,
    private val onWidgetDrew: (Any?, Any?, Any?, Any?, Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sizing is set once, when the holder is created, from the adapter's view type.
     */
    init {
        val contentView = binding.contentView
        val containerView = binding.containerView
        // Any other view type keeps the layout params from the binding.
        when (adapter.blazeViewType) {
            // Horizontal list: the container fills the width and wraps its height, and the content
            // fills the container.
            BlazeViewType.HORIZONTAL_LIST -> {
                containerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                containerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Vertical list: the mirror case, where both views wrap their width and fill the
            // height.
            BlazeViewType.VERTICAL_LIST -> {
                containerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                containerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                contentView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            else -> Unit
        }
    }
}
