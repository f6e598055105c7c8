package app.blaze.internal

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixsafen.blazesdk.style.players.BlazePlayerButtonCustomImageStates
import com.ixsafen.blazesdk.style.players.IPlayerItemButtonStyle

/**
 * Applies the custom image to this view using the provided [BlazePlayerButtonCustomImageStates].
 *
 * This function updates the [ImageView]'s drawable based on the provided custom image states,
 * if they are not null.
 *
 * @param customImageStates The custom image states to apply. If null, no changes will be made.
 */
internal fun View.applyCustomImage(
    customImageStates: BlazePlayerButtonCustomImageStates?
) {
    // If the view is an image view and the custom image states are not null
    if (this is ImageView && customImageStates != null) {
        // Get the drawable for the unselected image path resource
        val drawableUnselect = ContextCompat.getDrawable(
            context,
            customImageStates.imageUnselectedPathResId
        )

        // Get the drawable for the selected image path resource, if it exists
        val drawableSelect = customImageStates.imageSelectedPathResId?.let {
            ContextCompat.getDrawable(context, it)
        }

        // If the unselected image cannot be resolved, the view keeps its current drawable.
        if (drawableUnselect == null) return

        // Set the drawable of the image view based on its selected state
        setImageDrawable(if (isSelected) drawableSelect ?: drawableUnselect else drawableUnselect)
    }
}

/**
 * A null style leaves the view untouched. Otherwise the view is shown only when style.isVisible,
 * shouldDisplay and the item check all hold. Ads follow style.isVisibleForAds and every other item
 * type counts as visible. Hidden views use disappearanceMode, which defaults to GONE.
 */
internal fun ImageView.setPlayerButtonUi(
    style: IPlayerItemButtonStyle?,
    shouldDisplay: Boolean = true,
    playableItemType : StoryAction,
    disappearanceMode: VisibilityMode = VisibilityMode.GONE,
) {
    if (style == null) return

    val visible = when(playableItemType) {
        is AdItem -> {
            style.isVisibleForAds
        }

        else -> {
            true
        }
    }

    scaleType = style.scaleType

    applyCustomImage(style.customImage)

    // MULTIPLY tints whatever drawable is set, including a custom image applied just above, by
    // style.color.
    setColorFilter(style.color, PorterDuff.Mode.MULTIPLY)

    // Style sizes are converted with toPx and written into the view's existing layout params.
    layoutParams.width = style.width.toPx
    layoutParams.height = style.height.toPx

    if (style.isVisible && shouldDisplay && visible) {
        this.visibility = View.VISIBLE
    } else {
        when (disappearanceMode) {
            VisibilityMode.INVISIBLE -> this.visibility = View.INVISIBLE
            VisibilityMode.GONE -> this.visibility = View.GONE
        }
    }
}
