/*
 * Dispatches a click by integer action code, casting the untyped target to match: advance a story
 * pager, toggle player controls, delegate to a chat view, or close a banner; a mismatched target
 * throws ClassCastException.
 */
package app.blaze.internal

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melmetix.engagementsdk.chat.ChatView
import app.youtube.ui.YouTubePlayerUi

// Shared click listener; the type of [target] depends on [action].
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as StoryViewHolder
                val fragment = holder.listener as MomentsFragment
                val binding = fragment.binding as StoriesBinding? ?: return
                // Ignores taps while the pager is dragging or settling, so a click mid-swipe
                // cannot start a second navigation.
                if (binding.blazeStoriesViewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    return
                }
                val model = fragment.getViewModel()
                val direction = NavigationDirection.NEXT
                val moment = model.currentItem()
                // With no current item it still navigates; an existing item advances only when
                // skippable.
                if (moment == null || moment.isSkippable) {
                    model.navigate(direction)
                }
            }

            1 -> {
                val player = target as YouTubePlayerUi
                // Fades to 0 when controls are visible and to 1 otherwise, so each click toggles
                // them.
                player.controlsFader.fadeControls(
                    if (player.controlsFader.controlsVisible) 0f else 1f
                )
            }

            2 -> ChatView.`f`(target as ChatView, view)
            else -> {
                val fragment =
                    target as com.lansano.otpublishers.headless.UI.fragment.g_2
                val str = com.lansano.otpublishers.headless.UI.fragment.g_2.n
                fragment.g("Banner - Close", true)
            }
        }
    }
}
