package app.blaze.internal

import at.b0_2

import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity

internal class MomentsActivityFragmentLambda(private val activity: MomentsActivity) : (Boolean) -> Unit {
    /**
     * The Boolean is ignored; nothing happens unless the result is a StoriesFragment2.
     */
    override fun invoke(it: Boolean) {
        (b0_2.d0(activity.supportFragmentManager.fragments) as? StoriesFragment2)?.notifyChanged()
    }

}
