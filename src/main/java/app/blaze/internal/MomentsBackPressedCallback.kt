/*
 * Forwards back presses from the moments activity to its first fragment if that fragment is a
 * BackPressReceiver; otherwise the press is consumed with no action.
 */
package app.blaze.internal

import androidx.activity.OnBackPressedCallback
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity

class MomentsBackPressedCallback(
    private val activity: MomentsActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (activity.supportFragmentManager.fragments.firstOrNull() as? BackPressReceiver)?.onBackPressed()
    }
}
