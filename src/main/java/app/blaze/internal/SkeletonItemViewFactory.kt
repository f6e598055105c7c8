/*
 * Inflates the skeleton layout into the given parent and returns its required child views as
 * SkeletonItemViews. The lookups run in order: border, image container, title, then widget image.
 * The id variable holds the last id tried, so a failure names the first missing view.
 */
package app.blaze.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.custom_views.BlazeTextView
import com.ixsafen.blazesdk.widgets.skeletons.SkeletonItemCustomView

internal class SkeletonItemViewFactory(private val context: Context, private val parentView: SkeletonItemCustomView) : () -> SkeletonItemViews {
    override fun invoke(): SkeletonItemViews {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, inflate returns the layout's own root, which is then added by
        // hand. The parent still supplies its layout params.
        val view = inflater.inflate(R.layout.blaze_layout_skeleton, parentView, false)
        parentView.addView(view)

        // Bind the required child views; the id of the first missing one is reported.
        var id = R.id.blaze_skeleton_border
        val border = ViewBindings.findChildViewById<View>(view, id)
        if (border != null) {
            val root = view as ConstraintLayout
            id = R.id.blaze_skeleton_image_container
            val imageContainer = ViewBindings.findChildViewById<CardView>(view, id)
            if (imageContainer != null) {
                id = R.id.blaze_skeleton_title
                val title = ViewBindings.findChildViewById<BlazeTextView>(view, id)
                if (title != null) {
                    id = R.id.blaze_skeleton_widget_image
                    val widgetImage = ViewBindings.findChildViewById<CardView>(view, id)
                    if (widgetImage != null) {
                        return SkeletonItemViews(root, border, imageContainer, title, widgetImage)
                    }
                }
            }
        }
        // Reached only when a lookup returns null. By then the inflated view is already in the
        // parent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
