/*
 * Closes the stories player after a skip or swipe. Both paths prepare the view model for exit and
 * give haptic feedback when a context is reachable. They then close with the trigger that names
 * the gesture.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger

internal class PlayerExitListener(private val fragment: StoriesFragment) : SwipeListener {
    override fun onSkip() {
        fragment.viewModel.prepareForExit()
        fragment.binding?.root?.context?.triggerHapticFeedback()
        fragment.closeStories(EventExitTrigger.SKIP)
    }

    override fun onSwipe() {
        fragment.viewModel.prepareForExit()
        fragment.binding?.root?.context?.triggerHapticFeedback()
        fragment.closeStories(EventExitTrigger.SWIPE)
    }
}
