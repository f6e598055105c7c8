/*
 * Handles clicks for three unrelated controls, chosen by kind: a moment like button, a button that
 * opens a preference center UI, and a consent toggle that pushes its state down to sub groups. The
 * four constructor values are untyped and are cast in onClick according to kind, so each call site
 * must pass them in the order and types that branch expects, or the cast throws
 * ClassCastException. The like branch sends failures of its view model call to the SDK's global
 * catcher, while the consent branch logs JSON errors.
 */
package app.blaze.internal

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.IPlayerItemButtonStyle
import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.adapter.k_2
import logging.LogUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Click listener shared by several call sites; [kind] selects the action.
 */
internal class ConsentClickListener(
    private val owner: Any?,
    @JvmField
    private val target: Any?,
    @JvmField
    private val config: Any?,
    @JvmField
    private val extra: Any?,
    // 0 = moment like button, 1 = preference center button, else = consent toggle with sub groups
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 expects owner to be the MomentsModel, target the like ImageView, config
                // an optional button style and extra the moments view holder.
                val model = owner as MomentsModel
                val likeButton = target as ImageView
                val likeButtonStyle = config as IPlayerItemButtonStyle?
                val controller = extra as MomentsViewHolder

                v.animateAndVibrate()
                // q is flipped, then r moves by one in the matching direction: with q false and r
                // 3, a click gives q true and r 4, and a second click gives q false and r 3.
                model.q = model.q.not()
                model.r = if (model.q) model.r + 1 else model.r - 1
                likeButton.isSelected = model.q
                PlayerButtonViews.applyCustomImage(likeButton, likeButtonStyle?.customImage)

                controller.binding.momentsLikesCount.text = model.r.toString()
                // A count of zero or less hides the text with INVISIBLE, which keeps its layout
                // space, rather than GONE.
                if (model.r > 0) {
                    controller.binding.momentsLikesCount.visibility = View.VISIBLE
                } else {
                    controller.binding.momentsLikesCount.visibility = View.INVISIBLE
                }

                val fragment =
                    controller.listener as MomentsPlayerFragment

                // The view changes above are already applied before toggleLike runs, so a failure
                // here is reported to the global catcher without undoing them.
                try {
                    fragment.playerViewModel.toggleLike(
                        model
                    )
                } catch (t: Throwable) {
                    BlazeSDK.globalThrowableCatcher.invoke(t, null)
                }
                Unit
            }

            1 -> {
                // Kind 1 opens the preference center for the activity first and only then
                // dismisses the snackbar passed as extra.
                val oTPublishers = owner as OTPublishersHeadlessSDK
                val activity = target as FragmentActivity
                val oTConfiguration = config as OTConfiguration?
                val snackbarErrorMessage = extra as Snackbar

                oTPublishers.showPreferenceCenterUI(
                    activity,
                    oTConfiguration
                )
                snackbarErrorMessage.dismiss()
                Unit
            }

            else -> {
                // Any other kind expects an adapter, the parent group JSON, its view holder and
                // the parent group id string.
                val adapter = owner as k_2
                val subGroupObject = target as JSONObject
                val holder = config as k_2.a_2
                val groupId = extra as String

                /*
                 On clicking the Consent toggle of the parent purpose, the same is updated for sub group objects
                 Only updates the consent for subgroup objects having opt out
                 */
                try {
                    if (subGroupObject.has("SubGroups")) {
                        val subGroupArray = subGroupObject.getJSONArray("SubGroups")
                        // The parent toggle state is read once and the same value is applied to
                        // every qualifying child.
                        val isGroupSelected = holder.g.isChecked

                        for (i in 0 until subGroupArray.length()) {
                            val childObject = subGroupArray.getJSONObject(i)
                            val subGroupId = childObject.getString("CustomGroupId")

                            // Children without HasConsentOptOut, or with it false, are left as
                            // they are: with two sub groups where only one has the flag true, only
                            // that one is passed to d and updatePurposeConsent.
                            if (childObject.optBoolean("HasConsentOptOut", false)) {
                                adapter.d(subGroupId, isGroupSelected)
                                adapter.f.updatePurposeConsent(
                                    subGroupId,
                                    isGroupSelected
                                )
                            }
                        }
                    }
                    // The parent group is passed to d after its children, and also when there is
                    // no SubGroups key; a JSONException from a child stops the loop, skips this
                    // line and is logged instead.
                    adapter.d(groupId, holder.g.isChecked)
                } catch (ex: JSONException) {
                    LogUtils.log(
                        "error in setting subgroup consent parent ",
                        ex,
                        "OneTrust",
                        6
                    )
                }
                Unit
            }
        }
    }
}
