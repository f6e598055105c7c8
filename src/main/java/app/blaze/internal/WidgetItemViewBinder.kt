/*
 * Inflates the widget item layout, adds it to the custom view and gathers its child views into a
 * WidgetItemBinding. Each child is looked up by id under the inflated root, and the first missing
 * one stops the whole binding with an exception.
 */
package app.blaze.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.custom_views.BlazeTextView
import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView

/**
 * Inflates the widget item layout into [view] and binds its child views.
 * A missing child view fails with a NullPointerException naming its id.
 */
internal class WidgetItemViewBinder(
    private val context: Context,
    private val view: WidgetItemCustomView,
) : Function0<WidgetItemBinding> {
    override fun invoke(): WidgetItemBinding {
        val parent: ViewGroup = view
        // Passing the parent with attachToRoot false lets the root take layout params from the
        // parent; the root is then added explicitly on the next line.
        val root = LayoutInflater.from(context).inflate(
            R.layout.blaze_layout_widget,
            parent,
            false
        )
        parent.addView(root)

        // The error message uses the id's full resource name; it is built only when a view is
        // missing.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // The badge border is only checked for presence and is not stored in the binding.
        requireView<View>(R.id.blaze_widget_item_badge_border)
        val badgeContainer = requireView<ConstraintLayout>(R.id.blaze_widget_item_badge_container)
        val badgeImage = requireView<ImageView>(R.id.blaze_widget_item_badge_image)
        val badgeText = requireView<BlazeTextView>(R.id.blaze_widget_item_badge_text)
        val border = requireView<View>(R.id.blaze_widget_item_border)
        val imageContainer = requireView<CardView>(R.id.blaze_widget_item_image_container)
        val indicatorContainer = requireView<ConstraintLayout>(R.id.blaze_widget_item_indicator_container)
        val indicatorImage = requireView<ImageView>(R.id.blaze_widget_item_indicator_image)
        val indicatorText = requireView<BlazeTextView>(R.id.blaze_widget_item_indicator_text)
        val title = requireView<BlazeTextView>(R.id.blaze_widget_item_title)
        val widgetGradient = requireView<FrameLayout>(R.id.blaze_widget_item_widgetGradient)
        val widgetImage = requireView<ImageView>(R.id.blaze_widget_item_widgetImage)
        // The layout's root must be a ConstraintLayout, and it is passed as both the first and the
        // last argument, matching the binding constructor's parameter order.
        val rootLayout = root as ConstraintLayout
        return WidgetItemBinding(
            rootLayout,
            badgeContainer,
            badgeImage,
            badgeText,
            border,
            imageContainer,
            indicatorContainer,
            indicatorImage,
            indicatorText,
            title,
            widgetGradient,
            widgetImage,
            rootLayout,
        )
    }
}
