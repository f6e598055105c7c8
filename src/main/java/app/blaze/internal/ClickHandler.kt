/*
 * Dispatches a click to one of several behaviours chosen by the type code, each casting the stored
 * target to the class it expects, so a code paired with the wrong target throws
 * ClassCastException. Code 0 builds and posts a story share link and then tracks share analytics.
 * Code 1 delegates to TextAskView.c. Code 2 calls saveConsent with a banner label, hands two b_2
 * objects to k_2.r and dismisses. Code 3 passes the fragment held in k to c_2.j. Any other code
 * sends one b_2 object to a listener twice.
 */
package app.blaze.internal

import android.util.Log
import android.view.View
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.melmetix.engagementsdk.widget.view.TextAskView
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.k_2
import com.lansano.otpublishers.headless.UI.fragment.g1_2
import com.lansano.otpublishers.headless.UI.fragment.g_2
import com.lansano.otpublishers.headless.UI.fragment.w0_2
import com.lansano.otpublishers.headless.UI.mobiledatautils.c_2
import livedata.requireValue

// Click listener shared by several views; [type] selects the handler
class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewHolder = target as StoryViewHolder
                view.animateAndVibrate()
                // Assumes the holder's listener is a StoriesFragment2; its view model supplies the
                // playlist, the item, the share URL and the tracking calls used below.
                val viewModel = (viewHolder.listener as StoriesFragment2).viewModel
                val playlist = viewModel.currentPlaylist
                if (playlist != null) {
                    val item = viewModel.currentItem
                    if (item != null) {
                        val shareText = BlazeHelpers.fillShareTemplate(
                            Instances.instance.appConfig?.universalLinksConfiguration?.shareTemplate?.template,
                            item,
                            "${Instances.instance.appConfig?.universalLinksConfiguration?.scheme}://${Instances.instance.appConfig?.universalLinksConfiguration?.host}/${Instances.instance.appConfig?.universalLinksConfiguration?.sharingPath?.story}/${playlist.id}/${item.itemId}"
                        )
                        // Only non-blank text is posted to shareUrl, so a blank template result
                        // triggers no share.
                        if (!shareText.isBlank()) {
                            viewModel.shareUrl.postValue(shareText)
                        }
                    }
                }
                // Tracking runs whether or not a link was posted, and items whose type is not
                // StoryPage are not tracked.
                val itemType = viewModel.currentItem?.type
                if (itemType is StoryPage) {
                    val props = viewModel.createStoryPlayerProps(itemType)
                    val eventName = EventActionName.SHARE_CLICK
                    viewModel.trackStoryEvent(eventName, props)
                    // A page with an interaction gets a second SHARE_CLICK event carrying
                    // interaction props, in addition to the story event.
                    if (itemType.page.interaction != null) {
                        val props = viewModel.createStoryPlayerInteractionProps(itemType)
                        props.let {
                            viewModel.trackInteractionEvent(
                                eventName,
                                it
                            )
                        }
                    }
                }
            }

            1 -> {
                TextAskView.c(target as TextAskView, view)
            }

            2 -> {
                val fragmentVar: g_2 = target as g_2
                // Saves the consent first, then sends both b_2 objects through k_2.r, the second
                // tagged in d with the same label, and dismisses last.
                with(fragmentVar) {
                    h().a.saveConsent("Banner - Allow All")
                    val event = b_2(3)
                    k_2.r(event, g)
                    val uiEvent = b_2(17)
                    uiEvent.d = "Banner - Allow All"
                    k_2.r(uiEvent, g)
                    dismiss()
                }
            }

            3 -> {
                val intentVar: w0_2 = target as w0_2
                val purposeListFragment = intentVar.k
                // Skipping while the fragment is already added keeps repeated taps from passing it
                // to c_2.j again; t is refreshed just before each pass.
                if (!purposeListFragment.isAdded) {
                    purposeListFragment.t = intentVar.l().g.requireValue()
                    c_2.j(intentVar.k, intentVar.requireActivity(), "OT_VENDOR_FILTER")
                }
            }

            else -> {
                // Every type code other than 0 to 3 lands here.
                val fragment: g1_2 = target as g1_2
                val eventType = b_2(15)
                // c carries the state of F as 1 when checked and 0 otherwise.
                eventType.b = fragment.S
                eventType.c = if (fragment.F.isChecked) 1 else 0
                if(fragment.A0 != null) {
                     // A0 is read again for each send; when it is null, only an error is logged
                     // and no event is delivered.
                     fragment.A0!!.a(eventType)
                } else {
                    OTLogger.b(
                        Log.ERROR,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                // The same object is changed and sent again, so the second delivery differs from
                // the first only by e.
                eventType.e = "iab"
                if(fragment.A0 != null) {
                     fragment.A0!!.a(eventType)
                } else {
                    OTLogger.b(
                        Log.ERROR,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
        }
    }
}
