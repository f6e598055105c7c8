/*
 * Tracks the activity most recently created, started or resumed. It holds that activity weakly, so
 * the tracker does not keep it from being garbage collected. getCurrentActivity returns null once
 * the activity is collected or cleared. The callbacks take effect only after this object is
 * registered with an Application.
 */
package app.blaze.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object CurrentActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Replaced on create, start and resume; if A is resumed and B is then created, it points at B.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying A after B took
        // over leaves B tracked.
        if (currentActivityRef?.get() == activity) {
            getCurrentActivity()
            currentActivityRef = null // Clear the reference when destroyed
        }
    }

    override fun onActivityPaused(activity: Activity) {
        getCurrentActivity()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        getCurrentActivity()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivityStopped(activity: Activity) {
        getCurrentActivity()
    }
}
