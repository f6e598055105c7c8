/*
 * One click listener whose behavior is chosen by the integer kind given at construction, with
 * target cast to the type that kind expects. Kind 0 exits the moments player, kind 1 closes
 * stories through the view holder's listener, kind 2 forwards to EggTimerCloseButtonView.a, and
 * any other value shows the vendor list fragment.
 */
package app.blaze.internal

import android.view.View
import androidx.core.os.bundleOf
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.melmetix.engagementsdk.widget.view.components.EggTimerCloseButtonView
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.UI.Helper.k_2
import com.lansano.otpublishers.headless.UI.mobiledatautils.c_2

class ClickHandler2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A kind paired with the wrong target type fails with ClassCastException at the cast; only
        // kind 0 catches errors.
        when (kind) {
            0 -> {
                val fragment = target as MomentsPlayerFragment
                try {
                    fragment.exitMoments(EventExitTrigger.CLOSE_BUTTON)
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher.invoke(e, null)
                }
            }
            1 -> {
                val vh = target as StoryViewHolder
                val listener = vh.listener as StoriesFragment2
                listener.closeStories(EventExitTrigger.CLOSE_BUTTON)
            }
            2 -> {
                EggTimerCloseButtonView.a(target as EggTimerCloseButtonView, view)
            }
            else -> {
                val fragment = target as com.lansano.otpublishers.headless.UI.fragment.g_2
                val vendorsList = fragment.i
                // Nothing is shown when the vendor list is already added or the fragment has no
                // activity, so repeated clicks don't add it twice.
                if (!vendorsList.isAdded) {
                    if (fragment.getActivity() != null) {
                        val vendorsListFragment = fragment.i
                        val kv = "IS_FILTERED_VENDOR_LIST" to false
                        vendorsListFragment.setArguments(bundleOf(kv))
                        c_2.j(vendorsListFragment, fragment.requireActivity(), "OT_VENDOR_LIST")
                        k_2.r(b_2(12), fragment.g)
                    }
                }
            }
        }
    }
}
