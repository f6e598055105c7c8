package app.blaze.internal

import android.app.Activity
import android.view.View

import androidx.core.graphics.Insets

import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

import java.lang.ref.WeakReference

/**
 * Context holder for the Moments player: its style and weak references to the activity and view.
 */
internal class MomentsPlayerContext(
    activity: Activity,
    view: View,
    val playerTheme: BlazeMomentsPlayerStyle,
    showPlayer: Boolean,
) {
    /**
     * Weak references let the activity and view be collected, so get() may return null.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val viewRef: WeakReference<View> = WeakReference(view)
    val emptyInsets: Insets = Insets.NONE
}
