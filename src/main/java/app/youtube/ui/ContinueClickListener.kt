/*
 * Handles one click by clickType. With 0, the click is forwarded to the player UI's
 * fullscreenClickListener, which keeps the fullscreen toggle logic in ClickDispatchListener. With
 * 1, g_2.g is called with a continue label. Any other value dismisses l0_2 and then calls a(6) on
 * its n.
 */
package app.youtube.ui

import android.view.View
import com.lansano.otpublishers.headless.UI.fragment.g_2
import com.lansano.otpublishers.headless.UI.fragment.l0_2

// Shared click listener; clickType selects which target handles the click
class ContinueClickListener(
    private val target: Any?,
    private val clickType: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (target as YouTubePlayerUi).let { ui ->
                    ui.fullscreenClickListener.onClick(ui.fullscreenButton)
                }
            }
            1 -> {
                (target as g_2).let { cbf ->
                    g_2.n
                    cbf.g("Banner - Continue Without Accepting", true)
                }
            }
            else -> {
                (target as l0_2).let { cpf ->
                    l0_2.D
                    cpf.dismiss()
                    // Runs after dismiss, and the safe call skips it when n is null.
                    cpf.n?.a(6)
                }
            }
        }
    }
}
