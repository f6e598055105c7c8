/*
 * Scrolls a text view to a fixed point within its overflow. The point is found when the runnable
 * runs, not when it is built, so layout changes made in between are taken into account.
 */
package app.blaze.internal;

import android.text.Layout;
import android.view.View;

import com.ixsafen.blazesdk.custom_views.BlazeExpandableAndScrollableTextView;
import com.ixsafen.blazesdk.shared.BlazeSDK;

/**
 * A Runnable that scrolls a BlazeExpandableAndScrollableTextView by a given fraction.
 * The fraction is used to scale the scrollable height of the text view.
 */
public final class ScrollFractionRunnable implements Runnable {
    public final BlazeExpandableAndScrollableTextView textView;
    public final float scrollFraction;

    public ScrollFractionRunnable(View view, BlazeExpandableAndScrollableTextView blazeExpandableAndScrollableTextView, float f) {
        this.textView = blazeExpandableAndScrollableTextView;
        this.scrollFraction = f;
    }

    @Override
    public final void run() {
        BlazeExpandableAndScrollableTextView blazeExpandableAndScrollableTextView = this.textView;
        try {
            Layout layout = blazeExpandableAndScrollableTextView.getLayout();
            // getLayout is null until the text has been laid out, so a run before then does
            // nothing.
            if (layout != null) {
                // Overflow is the text height minus the view height, floored at zero. Example:
                // text 1200 px, view 400 px, fraction 0.5 gives scrollTo(0, 400). With text 300 px
                // tall, the overflow is zero, so it scrolls to the top. The int cast truncates
                // fractional pixels.
                blazeExpandableAndScrollableTextView.scrollTo(0, (int) (Math.max(0, layout.getHeight() - blazeExpandableAndScrollableTextView.getHeight()) * this.scrollFraction));
            }
        } catch (Throwable th) {
            // Every throwable goes to the SDK catcher, so run never throws back to the looper or
            // handler that posted it.
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(th, null);
        }
    }
}
