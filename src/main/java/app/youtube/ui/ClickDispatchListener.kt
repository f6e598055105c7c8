/*
 * Handles one click by clickType, casting target and payload without checks, so a mismatched pair
 * throws ClassCastException. With type 0, the flag on the player view's targetViewState is
 * flipped, the layout of its view is reapplied, the tracked listeners are told onHide or onShow,
 * and then the callback payload runs. YouTubePlayerUi creates this case for fullscreen, and
 * ContinueClickListener reaches it through fullscreenClickListener. Any other type treats the
 * payload as a subgroup name and runs a consent toggle sequence on r_2.
 */
package app.youtube.ui

import android.view.View
import com.lansano.otpublishers.headless.Internal.a_2
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import app.ui.components.logJsonError
import android.view.ViewGroup
import com.lansano.otpublishers.headless.UI.fragment.r_2

// Shared click listener; clickType selects which target and payload are handled
class ClickDispatchListener(
    private val clickType: Int,
    private val target: Any?,
    private val payload: Serializable?,
): View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (target as YouTubePlayerUi).let { ui ->
                    (payload as () -> Unit).let { action ->
                        val state = ui.youTubePlayerView.targetViewState
                        // The flag is read before any change and picks the direction: true takes
                        // the hide path, false the show path.
                        val visible = state.isActive
                        val listeners = state.tracked
                        val fullscreenButton = state.view

                        if(visible) {
                            state.isActive = false
                            // Reassigning layoutParams makes the view lay itself out again. Both
                            // branches write a WRAP_CONTENT height and a MATCH_PARENT width.
                            val layoutParams = fullscreenButton.layoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            fullscreenButton.layoutParams = layoutParams
                            // Listeners are notified after the flag changes, so any of them that
                            // reads isActive sees the new value.
                            listeners.forEach {
                                it.onHide()
                            }
                        } else {
                            state.isActive = true
                            val layoutParams = fullscreenButton.layoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            fullscreenButton.layoutParams = layoutParams
                            listeners.forEach {
                                it.onShow()
                            }
                        }
                        // The callback runs last in both branches, after the flag and the
                        // listeners are updated.
                        action()
                    }
                }
            }
            else -> {
                (target as r_2).let { cgf ->
                    (payload as String).let { subgroupName ->
                        try {
                            // Passes the subgroup name together with the checked state read from
                            // O.
                            cgf.h(subgroupName, cgf.O.isChecked, cgf.O)
                            val tb = cgf.O
                            // optJSONArray returns null if the key is missing or is not an array.
                            val ja: JSONArray? = cgf.A0.optJSONArray("FirstPartyCookies")
                            // g runs only when a_2.c(ja) is false and the array has entries. The
                            // non-null assertion depends on a_2.c(ja) being true whenever ja is
                            // null.
                            if(!a_2.c(ja) && ja!!.length()>0) {
                                cgf.g(subgroupName, tb.isChecked)
                            }
                            cgf.k(cgf.O, false)
                        } catch (e: JSONException) {
                            // A JSONException from any earlier step is logged and not rethrown, so
                            // k is skipped once a step fails.
                            logJsonError("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab ", e, "OneTrust", 6)
                        }
                    }
                }
            }
        }
    }
}
