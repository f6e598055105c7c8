/*
 * Lists the story tap actions forward, backward, pause and transition, each carrying a drawable
 * resource id in drawableRes.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.R;

public enum StoryTapAction {
    FORWARD(R.drawable.blaze_drawable_ic_story_forward_tap),
    BACKWARD(R.drawable.blaze_drawable_ic_story_backward_tap),
    PAUSE(R.drawable.blaze_drawable_ic_story_pause_hold),
    TRANSITION(R.drawable.blaze_drawable_ic_story_transitions);

    public final int drawableRes;

    StoryTapAction(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
