package app.blaze.internal

import android.view.View
import java.lang.ref.WeakReference

/**
 * Encapsulated class for handling weak References of Views.
 */
internal class ViewReference(containerView: View) {
    /**
     * The view is held weakly, so get() returns null once it is collected.
     */
    val viewRef = WeakReference(containerView)
}
