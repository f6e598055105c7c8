/*
 * One click listener class serves three fragment types; the constructor id picks the cast and the
 * action. Id 0 treats the fragment as a MomentsPlayerFragment and sets audio from the clicked
 * view's selected state. Id 1 calls j on a g_2. Any other id passes the d0_2's l fragment and
 * activity to c_2.j, but only when l is not already added.
 */
package app.blaze.internal

import android.view.View
import androidx.fragment.app.Fragment
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.lansano.otpublishers.headless.UI.fragment.d0_2
import com.lansano.otpublishers.headless.UI.fragment.g_2
import com.lansano.otpublishers.headless.UI.mobiledatautils.c_2

class FragmentClickListener(private val fragment: Fragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = fragment
        val index = id
        when (index) {
            0 -> {
                // The id must match the fragment's real type; a mismatch makes this cast throw
                // ClassCastException.
                val momentsPlayerFragment = (fragment as MomentsPlayerFragment)
                val index = MomentsPlayerFragment.DEFAULT_INDEX

                v.animateAndVibrate()
                // The selected state is read after animateAndVibrate has run.
                val soundEnabled = v.isSelected
                // Failures in the view model go to the SDK's global catcher so the click does not
                // crash.
                try {
                    momentsPlayerFragment.getPlayerViewModel().setAudioEnabled(soundEnabled)
                } catch (e: Throwable) {
                    BlazeSDK.getGlobalThrowableCatcher().invoke(e, null)
                }
            }
            1 -> {
                val oTSdkFragment = (fragment as g_2)
                val index = g_2.n
                oTSdkFragment.j()
            }
            else -> {
                val oTListFragment = (fragment as d0_2)
                val index = d0_2.m
                if (!oTListFragment.l.isAdded) {
                    c_2.j(
                        oTListFragment.l,
                        oTListFragment.requireActivity(),
                        "OT_SDK_FILTER",
                    )
                    return
                }
            }
        }
    }
}
