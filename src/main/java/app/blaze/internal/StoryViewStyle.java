/*
 * Holds drawing and timing settings whose values are all fixed by the no-argument constructor.
 * Only paused can change after construction.
 */
package app.blaze.internal;

import android.graphics.RectF;

public final class StoryViewStyle {
    public final float[] cornerRadii;
    public final int[] cornerColors;
    public final int activeColor;
    public final int inactiveColor;
    public final float strokeWidth;
    public final float spacing;
    public final float cornerRatio;
    public final boolean showProgress;
    public final boolean animate;
    /**
     * The only non-final field, and it starts as true.
     */
    public boolean paused;
    public final int maxItems;
    public final int itemCount;
    public final long durationMs;
    public final long transitionDurationMs;

    static {
        new EmptyHolder4(null);
    }

    public StoryViewStyle() {
        // Four-element arrays, one slot per corner, start zeroed. The array fields are final, but
        // their elements can still be written.
        this.cornerRadii = new float[4];
        this.cornerColors = new int[4];
        new RectF();
        this.activeColor = -1;
        this.inactiveColor = 1291845631;
        this.strokeWidth = 1.0f;
        this.spacing = 1.0f;
        this.cornerRatio = 0.5f;
        this.showProgress = true;
        this.animate = true;
        this.paused = true;
        this.maxItems = -1;
        this.itemCount = 1;
        this.durationMs = 1000L;
        this.transitionDurationMs = 400L;
    }
}
