/*
 * Turns raw touches on a story view into pause changes and touch-release flags on the stories view
 * model, returning false so other touch handling on the view still runs.
 */
package app.blaze.internal

import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val owner: StoryViewHolder,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val listener = owner.listener

        when (event.action) {
            // Every press calls onPausedChanged(false), whatever the drag state.
            MotionEvent.ACTION_DOWN -> (listener as StoriesFragment2).getViewModel().onPausedChanged(false)
            MotionEvent.ACTION_UP -> {
                val viewModel = (listener as StoriesFragment2).getViewModel()

                // Release flags touchReleased and calls onPausedChanged(true) only with no sheet
                // drag recorded and no navigation pending.
                if (
                    viewModel.playerState == DragState.IDLE
                    && viewModel.navigate.value == null
                ) {
                    viewModel.touchReleased.value = true

                    viewModel.onPausedChanged(true)
                }

                // Reset happens on every release, so a finished sheet drag does not block the next
                // touch.
                viewModel.playerState = DragState.IDLE
            }
            // Cancel ignores navigate and always sets touchReleased.
            MotionEvent.ACTION_CANCEL -> {
                val viewModel = (listener as StoriesFragment2).getViewModel()

                if (viewModel.playerState == DragState.IDLE) {
                    viewModel.onPausedChanged(true)
                }

                viewModel.touchReleased.value = true
                viewModel.playerState = DragState.IDLE
            }
        }

        return false
    }
}
