/*
 * Handles clicks for three unrelated call sites, chosen by kind: a CTA on a story item, a chat
 * dialog action and a sticker item. The first and second values are cast according to kind, so
 * each call site must pass matching types or the cast throws. For the story CTA, the click is
 * ignored unless it belongs to the item the holder currently shows; otherwise it reports an
 * analytics event and then hands the CTA to the fragment.
 */
package app.blaze.internal

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.melmetix.engagementsdk.chat.ChatView
import com.melmetix.engagementsdk.chat.stickerKeyboard.Sticker
import com.melmetix.engagementsdk.chat.stickerKeyboard.StickerAdapter

/**
 * Click listener shared by several call sites; [kind] selects the action and
 * [first] and [second] carry its arguments.
 */
internal class MultiClickListener(
    private val kind: Int,
    @JvmField
    private val first: Any?,
    @JvmField
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // CTA click on the shown story item
            0 -> {
                // Kind 0 expects the clicked PlayableItem and the StoryViewHolder that shows it.
                val item = first as PlayableItem
                val holder = second as StoryViewHolder
                val type = item.type
                // A story page is matched by its page's storyId and an ad by the item's own
                // itemId; any other type gives null.
                val id = if (type is StoryPage) type.page.storyId else if (type is AdItem) item.itemId else null
                // Only a click on the item the holder currently shows has an effect; otherwise
                // nothing happens, not even the animation.
                if (id == holder.currentItem?.itemId) {
                    v.animateAndVibrate()
                    val fragment = holder.listener as StoryPlayerFragment
                    val viewModel = fragment.viewModel
                    // The event type comes from the view model's current playable, so a story page
                    // reports CTA_CLICK and an ad reports AD_CLICK.
                    val currentType = viewModel.currentPlayable()?.type
                    if (currentType is StoryPage) {
                        val itemProps = viewModel.createStoryPlayerProps(currentType)
                        viewModel.trackStoryEvent(
                            EventActionName.CTA_CLICK,
                            itemProps
                        )
                    } else if (currentType is AdItem) {
                        // The custom native ad event is sent only when a custom native ad is
                        // loaded and the SDK has a handler set.
                        viewModel.adPlayback.customNativeAd?.let {
                            BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                                BlazeGoogleCustomNativeAdsHandler.EventType.CTA_CLICKED,
                                it
                            )
                        }

                        viewModel.trackAdEvent(
                            EventActionName.AD_CLICK,
                            viewModel.createStoryPlayerAdProps(currentType)
                        )
                    }
                    // handleCtaClick runs for any matched item, whether or not an event was
                    // reported above.
                    fragment.handleCtaClick(item, BlazePlayerType.STORIES)
                }
                Unit
            }
            // Kind 1 and any other kind forward the clicked view to static helpers, using
            // unchecked casts of first and second.
            1 -> ChatView.i(first as AlertDialog, second as ChatView, v)

            else -> StickerAdapter.StickerViewHolder.a(
                first as Function1<Any?, Unit>,
                second as Sticker,
                v,
            )
        }
    }
}
