/*
 * Callback that ignores its Boolean argument. It calls notifyChanged on the activity's first
 * fragment, but only when that fragment is a StoriesFragment2.
 */
package app.blaze.internal


import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity

internal class MomentsActivityFragmentLambda(private val activity: MomentsActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        (activity.supportFragmentManager.fragments.firstOrNull() as? StoriesFragment2)?.notifyChanged()
    }

}
