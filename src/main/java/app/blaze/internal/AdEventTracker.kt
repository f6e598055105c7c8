/*
 * Turns a banner ad event into an AD analytics event and passes it to the player view model for
 * tracking. The view model is reached through the owning holder's listener. It supplies the page
 * id, the current playlist (searched for a story), the referring props and the tracking call,
 * while the ad unit id comes from the caller.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.banners.BlazeGAMBannerHandlerEventType
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

internal class AdEventTracker(
    private val owner: StoryViewHolder,
) : (BlazeGAMBannerHandlerEventType, String) -> Unit {
    override fun invoke(eventType: BlazeGAMBannerHandlerEventType, adUnitId: String) {
        // The holder's listener must be a MomentsFragment; any other non-null type makes this cast
        // throw.
        val activity = owner.listener as MomentsFragment
        val viewModel: PlayerStyleViewModel = activity.getViewModel()

        val pageId: String? = viewModel.pageId
        var story: StoryModel? = null
        val playlist: BlazePlaylist? = viewModel.getCurrentPlaylist()
        if (playlist != null) {
            // Only the first playable whose type is a StoryPage with a non-null story is used.
            // With no playlist, no playables or no match, the story id and title stay null.
            story =
                playlist.playables?.firstNotNullOfOrNull {
                    val page: StoryPage? = it.type as? StoryPage
                    page?.story
                }
        }

        val ad: AnalyticsPropsAd = AnalyticsPropsAd(
            pageId = pageId,
            storyId = story?.id,
            storyTitle = story?.title,
            contentType = ContentType.STORY,
            adUnitId = adUnitId,
        )

        val event: AnalyticsEvent =
            AnalyticsEvent.Companion.defaultEvent(
                eventName = eventType.toAnalyticEventActionName(),
                eventCategoryType = EventCategoryType.AD,
                analyticsPropsReferring = AnalyticsPropsReferring(
                    widgetType = viewModel.widgetType?.value,
                    referringSource = viewModel.referringSource(),
                    referringId = viewModel.sourceId),
                ad = ad
            )

        viewModel.trackAnalytics(event)
    }
}
