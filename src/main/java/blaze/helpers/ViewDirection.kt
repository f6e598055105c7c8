package blaze.helpers

import android.view.View

/** Whether the view lays its content out right to left. */
fun View.isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL
