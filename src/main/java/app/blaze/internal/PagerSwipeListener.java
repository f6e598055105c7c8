package app.blaze.internal;

import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger;

/**
 * Swipe listener that:
 * - Asks the pager host to exit with {@link EventExitTrigger#SWIPE} when a swipe occurs.
 * - Does nothing on dismiss.
 */
public final class PagerSwipeListener implements SwipeListener {
    public final PagerHost owner;

    public PagerSwipeListener(PagerHost owner) {
        this.owner = owner;
    }

    @Override
    public void onSwipe() {
        PagerHost owner = this.owner;
        owner.getPlayerViewModel();
        owner.requestExit(EventExitTrigger.SWIPE);
    }

    @Override
    public void onDismissed() {
        // no-op
    }
}
