/*
 * Callback that ignores its boolean argument and tells the activity's last fragment about a state
 * change, but only when that fragment is a MomentsPageFragment.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity

// Notify the last fragment handler
internal class LastFragmentNotifier(private val activity: StoriesActivity) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        ((activity.supportFragmentManager.fragments.last()) as? MomentsPageFragment)?.onStateChanged()
    }
}
