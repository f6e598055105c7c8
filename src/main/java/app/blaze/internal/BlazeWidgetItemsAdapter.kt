/*
 * Builds each widget item's views in code and styles them at bind time from the widget layout. The
 * layout is read through a function, so each create or bind sees the current one.
 * onCreateViewHolder stacks an image frame, with a status label pinned top-start, above a title.
 * onBindViewHolder sizes the item, picks the border and label state from the item's live and read
 * flags, and loads the thumbnail.
 */
package app.blaze.internal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/** What one widget item shows: its title, thumbnail and whether it is live or read. */
internal data class WidgetItemUi(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val isLive: Boolean,
    val isRead: Boolean,
)

/**
 * Draws widget items as the widget layout says: each item [BlazeWidgetLayout.aspectRatio] wide
 * to high, a row showing [BlazeWidgetLayout.numberOfColumns] items across, a ring and a status
 * label in the colour of the item's state, and the title. A tap reports the item's position.
 */
internal class BlazeWidgetItemsAdapter(
    private val layout: () -> BlazeWidgetLayout,
    private val isRow: Boolean,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<BlazeWidgetItemsAdapter.Holder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all visible holders rebind and no item
     * animations run, even when one item changed.
     */
    var items: List<WidgetItemUi> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(
        val root: LinearLayout,
        val image: ImageView,
        val status: TextView,
        val title: TextView,
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // Only the label padding is fixed here, when the holder is created. A reused holder keeps
        // this padding, while every other style value is reapplied on each bind.
        val style = layout().widgetItemStyle
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val status = TextView(context).apply {
            textSize = 11f
            setTextColor(Color.WHITE)
            setPadding(style.statusIndicator.padding.start.toPx, style.statusIndicator.padding.top.toPx,
                style.statusIndicator.padding.end.toPx, style.statusIndicator.padding.bottom.toPx)
        }
        val frame = FrameLayout(context).apply {
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(status, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        }
        val title = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the frame the space left after the title. Bind replaces
            // these params with a fixed width and image height.
            addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(root, image, status, title)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val layout = layout()
        val style = layout.widgetItemStyle
        // A row shows numberOfColumns items across its width; a grid's cell width comes from its columns.
        val parentWidth = (holder.root.parent as? RecyclerView)?.width?.takeIf { it > 0 }
            ?: holder.root.resources.displayMetrics.widthPixels
        // Before the list is laid out, the parent width is 0 or absent and the screen width is
        // used instead. In a row, 1080 px with 2.5 columns gives 432 px per item, so part of the
        // next item shows. A grid truncates 2.5 to 2 and gives 540 px. Column counts below 1 count
        // as 1.
        val width = if (isRow) (parentWidth / layout.numberOfColumns.coerceAtLeast(1f)).toInt()
        else parentWidth / layout.numberOfColumns.toInt().coerceAtLeast(1)
        // The image style's own ratio wins over the layout's. For example, 432 px wide at ratio
        // 0.6 gives an image 720 px high.
        val imageHeight = (width / (style.image.aspectRatio ?: layout.aspectRatio)).toInt()
        // This is set on every bind because holders move between positions and the parent width
        // can change between binds.
        holder.root.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        (holder.image.parent as FrameLayout).layoutParams = LinearLayout.LayoutParams(width, imageHeight)

        // Live is checked first, so a live item never uses readState or unreadState; the read flag
        // only picks which live state applies.
        val borderState = with(style.image.border) {
            when {
                item.isLive && item.isRead -> liveReadState
                item.isLive -> liveUnreadState
                item.isRead -> readState
                else -> unreadState
            }
        }
        // A corner ratio scales with the item width: 0.1 at 432 px gives 43.2 px. Without a ratio,
        // the fixed cornerRadius is converted through toPx.
        val radius = style.image.cornerRadiusRatio?.let { it * width } ?: style.image.cornerRadius.toPx.toFloat()
        (holder.image.parent as FrameLayout).background = GradientDrawable().apply {
            cornerRadius = radius
            // The stroke is drawn only when both the border as a whole and the chosen state are
            // visible. Otherwise the frame gets rounded corners and no stroke.
            if (style.image.border.isVisible && borderState.isVisible) setStroke(borderState.borderWidth.toPx, borderState.borderColor)
        }
        // Coil ties the request to this ImageView, so a new load on a reused holder replaces the
        // previous item's request.
        holder.image.load(item.thumbnailUrl)

        val indicator = with(style.statusIndicator) {
            when {
                item.isLive && item.isRead -> liveReadState
                item.isLive -> liveUnreadState
                item.isRead -> readState
                else -> unreadState
            }
        }
        // A state can be hidden by leaving its text empty, as well as by switching it or the whole
        // indicator off.
        holder.status.visibility = if (style.statusIndicator.isVisible && indicator.isVisible && indicator.text.isNotEmpty()) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        holder.status.text = indicator.text
        holder.status.setTextColor(indicator.textStyle.textColor)
        // An unread item takes the state's unread solid colour when one is set. Read items, or a
        // missing unread colour, fall back to the state's colour.
        holder.status.setBackgroundColor(indicator.infoGroupUnreadSolidColor?.takeIf { !item.isRead } ?: indicator.color)

        // The title style depends only on the read flag; live items use the same title states as
        // other items.
        val text = if (item.isRead) style.title.readState else style.title.unreadState
        holder.title.visibility = if (style.title.isVisible) android.view.View.VISIBLE else android.view.View.GONE
        holder.title.text = item.title
        holder.title.setTextColor(text.textColor)
        holder.title.textSize = text.textSize
        holder.title.maxLines = text.maxLines
        // The position is read at tap time, so moves since binding are respected. A negative
        // position, as for a holder being removed, is dropped instead of reported.
        holder.root.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let(onClick) }
    }
}
