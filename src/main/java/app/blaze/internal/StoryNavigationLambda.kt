/*
 * Turns a story navigation request into either an exit from the player or an animated page change
 * on the stories pager. The navigation's ordinal picks the case. When the pair's first value is
 * true, ordinal 0 exits with SKIP and ordinal 2 exits with STORIES_COMPLETED. Otherwise the pager
 * is moved by a fake drag posted as ten timed steps. Errors from both the setup and each posted
 * step go to the SDK's global throwable catcher.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.shared.BlazeSDK
import variants.isRtl

class StoryNavigationLambda(
    private val controller: StoriesPagerController
) : (Pair<Boolean, StoryNavigation>) -> Unit {

    override fun invoke(isFirstOrLastAndNavigation: Pair<Boolean, StoryNavigation>) {
        try {
            // With no bound pager there is nothing to scroll, so the request is dropped.
            val viewPager = (controller.binding as StoriesBinding?)?.viewPager ?: return

            val navigation = isFirstOrLastAndNavigation.second.ordinal
            val isFirstOrLast = isFirstOrLastAndNavigation.first
            val direction = when (navigation) {
                0 -> {
                    if (isFirstOrLast) {
                        controller.exitPlayer(EventExitTrigger.SKIP)
                        return
                    }

                    // The direction is mirrored for right-to-left layouts.
                    if (!viewPager.isRtl) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
                }

                2 -> {
                    if (isFirstOrLast) {
                        controller.exitPlayer(EventExitTrigger.STORIES_COMPLETED)
                        return
                    }

                    if (viewPager.isRtl) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
                }

                else -> return
            }

            // Fake drag of 100px split into 10 steps over 200ms.
            val step = 100f / 10 * direction.sign
            // Each step is 100f / 10 = 10px times the direction's sign, so the ten steps add up to
            // 100px.
            viewPager.beginFakeDrag()
            // Step i is posted 200 / 10 * i ms later, so the steps fall at 0, 20, … 180ms.
            repeat(10) { i ->
                viewPager.postDelayed({
                    try {
                        viewPager.fakeDragBy(step)
                        // Only the last step, i = 9, ends the drag so the pager can settle.
                        if (i == 9) viewPager.endFakeDrag()
                    } catch (throwable: Throwable) {
                        // The outer try has already returned by the time posted steps run, so they
                        // need their own catch.
                        BlazeSDK.globalThrowableCatcher(throwable, null)
                    }
                }, 200L / 10 * i)
            }
        } catch (throwable: Throwable) {
            BlazeSDK.globalThrowableCatcher(throwable, null)
        }
    }
}
