package app.blaze.internal

import androidx.activity.OnBackPressedCallback
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity

/**
 * Back-press callback that forwards back navigation to the last [StoriesFragment]
 * of [activity].
 */
private class StoriesBackCallback(
    private val activity: StoriesActivity,
) : OnBackPressedCallback(true) {

    /**
     * Only the last fragment is asked; if it is absent or not a StoriesFragment, the press is
     * consumed with no action.
     */
    override fun handleOnBackPressed() {
        activity.supportFragmentManager
            .fragments
            .lastOrNull()
            ?.let { it as? StoriesFragment }
            ?.onBackPressed()
    }
}
