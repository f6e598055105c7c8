/*
 * Forwards a drawable's callbacks to its host card: every invalidation bumps the host's counter
 * and refreshes its stored intrinsic size, and animation frames are scheduled on the shared
 * main-thread handler.
 */
package ui.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(val host: ProvideTracking.HeroNewsItemCard) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        val currentState = host.invalidateCount.value
        // The counter changes even when the size does not, so readers always see a new value.
        host.invalidateCount.value = currentState + 1

        // Refresh the stored intrinsic size of the drawable
        val newSize = DrawableUtils.getIntrinsicSize(host.drawable)
        host.intrinsicSize.value = newSize
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawables pass an uptimeMillis-based time, which is what postAtTime expects.
        DrawableUtils.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableUtils.mainHandler.value.removeCallbacks(what)
    }
}
