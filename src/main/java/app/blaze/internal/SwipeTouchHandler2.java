/*
 * Base for RecyclerView touch handling that keeps a dragging flag and the touch-down coordinates
 * public for subclasses.
 */
package app.blaze.internal;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeTouchHandler2 {
      public boolean dragging;
      public float downX;
      public float downY;

      public abstract boolean onTouch(RecyclerView recyclerView, MotionEvent event);
}
