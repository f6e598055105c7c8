/*
 * Contract for handling a motion event and for reporting the enabled state and the pointer count.
 */
package app.blaze.internal;

import android.view.MotionEvent;

public interface TouchEventHandler{

    boolean onTouchEvent(MotionEvent event);

    boolean isEnabled();

    int getPointerCount();
}
