package app.blaze.internal;

import android.view.View;

/**
 * LongClickListener that simply consumes long click events.
 * Prevents long press from triggering other View actions.
 */
public final class ConsumeLongClickListener implements
        View.OnLongClickListener {

    /**
     * Handles long click events.
     * Always consumes the event by returning true.
     */
    @Override
    public final boolean onLongClick(View view) {
        // The flag is read but does not change the result.
        boolean enabled = InteractionFlags.isEnabled;
        // Returning true consumes the long press whatever the flag holds, so no further long-click
        // handling runs.
        return true;
    }
}
