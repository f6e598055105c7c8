/*
 * Spaces items in a grid whose column count is layout.updatedColumns, working out each item's
 * column and row from its adapter position. Inner horizontal edges get half the item spacing each,
 * so two neighbors add up to one full gap. The outer edges of the first and last columns keep
 * whatever the rect already held. Right-to-left layouts mirror the sides. Any exception goes to
 * the SDK's global catcher, including division by zero when there are no columns.
 */
package app.blaze.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import blaze.helpers.isRtl
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import kotlin.math.ceil

internal class WidgetItemOffsetDecoration(
    private val layout: BlazeWidgetLayout,
) : BaseWidgetItemDecoration(layout) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        try {
            // Example: with 3 columns, position 7 is column 7 % 3 = 1 of row 7 / 3 = 2.
            val column = parent.getChildAdapterPosition(view) % layout.updatedColumns
            val row = parent.getChildAdapterPosition(view) / layout.updatedColumns
            if (parent.isRtl()) {
                outRect.right =
                    if (column == 0) outRect.right else layout.horizontalItemsSpacing.toPx / 2
                outRect.left =
                    if (column == (layout.updatedColumns - 1)) {
                        outRect.left
                    } else {
                        layout.horizontalItemsSpacing.toPx / 2
                    }
            } else {
                outRect.left = if (column == 0) outRect.left else layout.horizontalItemsSpacing.toPx / 2
                outRect.right =
                    if (column == (layout.updatedColumns - 1)) {
                        outRect.right
                    } else {
                        layout.horizontalItemsSpacing.toPx / 2
                    }
            }

            // First row
            if (row == 0) {
                // A grid with a single row returns here, so that row gets spacing below and none
                // above.
                outRect.bottom = layout.verticalItemsSpacing.toPx / 2
                return
            }

            // Last row
            if (row == (ceil(parent.adapter?.itemCount?.toDouble()?.div(layout.updatedColumns) ?: 0.0).toInt() - 1)) {
                outRect.top = layout.verticalItemsSpacing.toPx / 2
                return
            } else {
                // Middle rows get half the vertical spacing on both sides, so adjacent rows are
                // one full gap apart.
                outRect.top = layout.verticalItemsSpacing.toPx / 2
                outRect.bottom = layout.verticalItemsSpacing.toPx / 2
            }
        } catch (t: Throwable) {
            BlazeSDK.getGlobalThrowableCatcher().invoke(t, null)
        }
    }
}
