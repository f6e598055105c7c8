/*
 * Shows a holder's interaction overlay with a short fade once it is still relevant, and reports
 * the view to analytics. It first checks that the holder still shows the same item it was created
 * for, then animates the view and asks the fragment's view model for the current item's content.
 * An event is sent only when that content is a StoryPage.
 */
package app.blaze.internal

import android.view.View
import android.view.animation.AnimationUtils
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Fades in the holder's interaction view when [playableItem] is still the holder's current item,
 * then reports an interaction view event for the current story page.
 */
internal class InteractionViewAction(
    val holder: StoryViewHolder,
    val playableItem: PlayableItem?
) : () -> Unit {
    override fun invoke() {
        // Guards against a late call after the holder has moved to another item, compared by
        // itemId. A null current item always stops here.
        if (holder.currentItem == null || playableItem?.itemId != holder.currentItem?.itemId) return

        holder.interactionView.run {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.blaze_anim_fade_in).apply {
                duration = 250L
            })
        }
        // The cast runs before runCatching, so only the view-model work below goes to the global
        // catcher.
        val fragment = holder.fragment as StoriesFragment2
        runCatching {
            val viewModel = fragment.viewModel
            val content = viewModel.currentPlayableItem()?.content
            if (content is StoryPage) {
                val interaction: AnalyticsPropsInteraction = viewModel.createStoryPlayerInteractionProps(content)
                viewModel.sendInteractionEvent(EventActionName.INTERACTION_VIEW, interaction)
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher.invoke(it, null) }
    }
}
