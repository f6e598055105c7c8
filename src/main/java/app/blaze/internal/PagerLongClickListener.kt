package app.blaze.internal

import android.view.View

/**
 * Forwards a long press to the stories pager controller.
 */
class PagerLongClickListener(
    private val host: StoryPageHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        (host.owner as StoriesPagerController).handleLongClick()
        // Returning true consumes the long press, so no ordinary click follows.
        return true
    }
}
