/*
 * Adds horizontal spacing after each item except the last one in a RecyclerView. The space goes on
 * the right in left-to-right layouts and on the left in right-to-left ones. Any exception goes to
 * the SDK's global catcher instead of breaking layout.
 */
package app.blaze.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import blaze.helpers.isRtl
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

class WidgetGridSpacingDecoration(
    private val layout: BlazeWidgetLayout,
) : BaseWidgetItemDecoration(layout) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        try {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Without an adapter no offset is set.
            val itemCount = parent.adapter?.itemCount ?: return
            // Example: with 5 items, positions 0 to 3 get the spacing and position 4 gets 0.
            val hasNextItem = itemPosition != itemCount - 1
            val rightSpacePx =
                if (hasNextItem) {
                    layout.horizontalItemsSpacing.toPx
                } else {
                    0
                }

            val isRtl = parent.isRtl()
            if (isRtl) {
                outRect.left = rightSpacePx
            } else {
                outRect.right = rightSpacePx
            }
        } catch (t: Throwable) {
            BlazeSDK.getGlobalThrowableCatcher().invoke(t, null)
        }
    }
}
