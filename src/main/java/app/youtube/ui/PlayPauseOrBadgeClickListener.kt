/*
 * Handles one click by clickType. With 0, the player UI's playback is toggled. Types 1 and 2 hand
 * the clicked view to the static b method of ChatView or CollectBadgeWidgetView. Any other value
 * calls g_2.g with a close label.
 */
package app.youtube.ui

import android.view.View
import com.melmetix.engagementsdk.chat.ChatView
import com.melmetix.engagementsdk.widget.view.CollectBadgeWidgetView
import com.lansano.otpublishers.headless.UI.fragment.g_2

// Shared click listener; clickType selects which target handles the click
class PlayPauseOrBadgeClickListener(
    private val target: Any?,
    private val clickType: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (target as YouTubePlayerUi).let { ui ->
                    if (ui.isPlaying) {
                        ui.youTubePlayer.pause()
                    } else {
                        ui.youTubePlayer.play()
                    }
                }
            }
            1 -> {
                ChatView.b(target as ChatView, view)
            }
            2 -> {
                CollectBadgeWidgetView.b(target as CollectBadgeWidgetView, view)
            }
            else -> {
                (target as g_2).let { cbf ->
                    g_2.n
                    cbf.g("Banner - Close", true)
                }
            }
        }
    }
}
