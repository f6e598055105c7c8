/*
 * Sizes a skeleton cell's image container and cover image once, at construction, from the
 * configured view type. Any other view type keeps the sizes set in the layout.
 */
package app.blaze.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.style.widgets.BlazeViewType

internal class WidgetViewHolder2(
    private val widgetConfig: SkeletonAdapter,
    private val containerSizeProvider: ViewReference,
    private val binding: SkeletonItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val imageContainer = binding.imageContainer
        val coverImageView = binding.widgetImage
        // Set dimensions based on the widget's view type
        when (widgetConfig.blazeViewType) {
            // SQUARE: the container fills the width and wraps its height, while the image fills
            // the container.
            BlazeViewType.SQUARE -> {
                imageContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                coverImageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                coverImageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // STORY_LIKE: the container and the image both fill the height and wrap their width.
            BlazeViewType.STORY_LIKE -> {
                imageContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                imageContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                coverImageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                coverImageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            else -> Unit
        }
    }
}
