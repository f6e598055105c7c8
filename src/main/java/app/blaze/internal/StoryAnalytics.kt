/*
 * Turns the story player's current item into analytics payloads and sends them. Each track
 * function reads `currentItem()`, branches on whether it is a `StoryPage` or an `AdItem`, builds
 * props from view-model state, and passes them to `trackStoryEvent` or `trackAdEvent`. Those wrap
 * the props with referring data in `AnalyticsEvent.defaultEvent` and hand the event to
 * `trackEvent`. The props carry player id, mute state and optional progress, plus the story's
 * custom analytics map only while `FeatureFlags.isAnalyticsMapEnabled()` is true. Starting an ad
 * page also updates `adPlayback` and fires tracking pixels before `AD_VIEW` is tracked.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.delegates.models.OnStoryStartParams
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Analytics builders and trackers for the story player.
 */

// ---------------------------------------------------------------------------
// Public Story props builder
// ---------------------------------------------------------------------------

/**
 * Builds analytics payload for story-related tracking, including optional navigation/progress details.
 */
internal fun StoriesViewModel.createStoryPlayerProps(
    storyPage: StoryPage,
    navigationType: EventNavigationType? = null,
    navigationDirection: EventNavigationDirection? = null,
    collectionCardOpeningCause: EventStartTrigger? = null,
    storyExitCause: EventExitTrigger? = null,
    playbackActionMethod: PlaybackActionMethod? = null,
    includeProgress: Boolean = false,
): AnalyticsPropsStory {
    // `indexOf` compares with equals, so the result is zero-based, is -1 if the page is not in
    // `story.pages`, and gives the first match if equal pages repeat.
    val currentPageIndex = storyPage.story.pages.indexOf(storyPage.page)
    // Only `trackPageExit` passes `includeProgress`, so start events carry a null percentage.
    val progress = if (includeProgress) progressPercent() else null
    // Takes the current page's own duration, not a sum over the story's pages.
    val storyTotalDuration = storyPage.page.durationSeconds
    // A null or false `isMuted.value` reports `UNMUTE`, because only an exact `true` yields
    // `MUTE`.
    return AnalyticsPropsStory(
        momentsId = playerId,
        storyId = storyPage.story.id,
        storyTitle = storyPage.story.title,
        pageId = storyPage.page.pageId,
        pageIndex = currentPageIndex,
        storyTotalPages = storyPage.story.pages.size,
        storyNavigationType = navigationType,
        storyNavigationButtonType = navigationDirection,
        storyStartCause = collectionCardOpeningCause,
        storyExitCause = storyExitCause,
        storyTotalDuration = storyTotalDuration,
        storyStorytimeProgressPercentage = progress,
        playbackActionMethod = playbackActionMethod,
        audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE,
        custom = if (FeatureFlags.isAnalyticsMapEnabled()) storyPage.story.customAnalytics else null,
    )
}

// ---------------------------------------------------------------------------
// Public Interaction props builder
// ---------------------------------------------------------------------------

/**
 * Builds analytics payload for interaction-related tracking.
 */
internal fun StoriesViewModel.createStoryPlayerInteractionProps(
    storyPage: StoryPage,
    playbackActionMethod: PlaybackActionMethod? = null,
): AnalyticsPropsInteraction =
    AnalyticsPropsInteraction(
        momentsId = playerId,
        contentType = ContentType.STORY,
        storyId = storyPage.story.id,
        pageId = storyPage.page.pageId,
        storyTitle = storyPage.story.title,
        interactiveElementId = storyPage.page.interactionModel?.id,
        interactiveElementType = storyPage.page.interactionModel?.type,
        title = storyPage.page.interactionModel?.initData,
        userAnswer = storyPage.page.interactionModel?.userAnswer,
        playbackActionMethod = playbackActionMethod,
        audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE,
        custom = if (FeatureFlags.isAnalyticsMapEnabled()) storyPage.story.customAnalytics else null,
    )

// ---------------------------------------------------------------------------
// Public Ad props builder
// ---------------------------------------------------------------------------

/**
 * Builds analytics payload for ad-related tracking.
 */
internal fun StoriesViewModel.createStoryPlayerAdProps(
    adItem: AdItem,
    storyExitCause: EventExitTrigger? = null,
    playbackActionMethod: PlaybackActionMethod? = null,
    includeDuration: Boolean = false,
    includeProgress: Boolean = false,
): AnalyticsPropsAd {
    // As in the story builder, progress is read only on request, which happens at `AD_EXIT`.
    val progress = if (includeProgress) progressPercent() else null
    // Converts milliseconds to seconds as a Double, for example 15500 ms gives 15.5.
    val adDuration = if (includeDuration) durationMillis().toDouble().div(1000) else null
    // An ad has no story of its own, so the story comes from the first `StoryPage` in the current
    // playlist. With no playlist or no story pages, the story id, title and custom map are all
    // null.
    val story = currentPlaylist()?.playables?.firstNotNullOfOrNull { playable ->
        (playable.type as? StoryPage)?.story
    }
    // The two unnamed `null` arguments fill the constructor's fourth and fifth parameters by
    // position.
    return AnalyticsPropsAd(
        momentsId = playerId,
        storyId = story?.id,
        storyTitle = story?.title,
        null,
        null,
        adDuration = adDuration,
        advertiserName = adItem.adModel.analyticsData?.advertiserName,
        contentType = ContentType.STORY,
        custom = if (FeatureFlags.isAnalyticsMapEnabled()) story?.customAnalytics else null,
        storyExitCause = storyExitCause,
        storyStorytimeProgressPercentage = progress,
        playbackActionMethod = playbackActionMethod,
        audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE,
        advertiserId = adItem.adModel.analyticsData?.advertiserId,
        campaignId = adItem.adModel.analyticsData?.campaignId,
        campaignName = adItem.adModel.analyticsData?.campaignName,
        adServer = adItem.adModel.analyticsData?.adServer,
        adInsertionLogicForAnalytics = adItem.adModel.adInsertionLogicForAnalytics,
        adIndex = adItem.adModel.adIndex,
    )
}

// ---------------------------------------------------------------------------
// Track functions
// ---------------------------------------------------------------------------

/** Tracks a `STORY_START` event with the configured start trigger and notifies the player delegates. */
internal fun StoriesViewModel.trackStoryStart() {
    // Only a `StoryPage` produces a start event. An ad or a missing item is ignored here.
    when (val current = currentItem()?.type) {
        is StoryPage -> {
            // `startTrigger` is reported as the opening cause. The analytics event is sent before
            // delegates are notified.
            trackStoryEvent(
                EventActionName.STORY_START,
                createStoryPlayerProps(
                    current,
                    collectionCardOpeningCause = startTrigger,
                ),
            )
            // Delegates receive the story id of the page that is current when the call is made.
            BlazePlayerDelegates.dispatchEvent(
                type = BlazePlayerType.STORIES,
                playerId = playerId(),
                event = BlazePlayerEvent.OnStoryStart(
                    params = OnStoryStartParams(storyId = current.story.id),
                ),
            )
        }

        is AdItem -> Unit
        // No current item, so nothing is tracked.
        null -> Unit
    }
}

/**
 * Tracks a `STORY_PAGE_START` or `AD_VIEW` event for the current item; for ads it also
 * reports the opened and page-start ad events.
 */
internal fun StoriesViewModel.trackPageStart() {
    // Story pages send one analytics event. Ads also fire pixels and handler events first.
    when (val current = currentItem()?.type) {
        is StoryPage -> {
            trackStoryEvent(
                EventActionName.STORY_PAGE_START,
                createStoryPlayerProps(current),
            )
        }

        is AdItem -> {
            val adModel = current.adModel
            // Resets the milestone counter for each ad page start, so the previous ad's value does
            // not carry over.
            adPlayback.progressMilestone = 0
            // Points `adPlayback` at this ad before the pixel lookups below are made through it.
            adPlayback.adModel = adModel
            // If no `OPENED_AD` pixel is found, nothing is sent. A null ads handler on the next
            // call likewise skips that notice.
            adPlayback.findPixel(BlazeTrackingPixel.PixelAdsEvents.OPENED_AD)?.let { adPlayback.sendPixel(it) }
            BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                BlazeGoogleCustomNativeAdsHandler.EventType.OPENED_AD,
                adModel,
            )
            // The page-start pixel and handler event always follow the opened-ad pair, in that
            // order.
            adPlayback.findPixel(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_START)?.let { adPlayback.sendPixel(it) }
            BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_START,
                adModel,
            )
            // Flags the ad model invalid once its opening has been reported, before `AD_VIEW` is
            // tracked.
            adModel.isValid = false
            // `AD_VIEW` is sent without progress or duration, since both flags keep their false
            // defaults.
            trackAdEvent(
                EventActionName.AD_VIEW,
                createStoryPlayerAdProps(current),
            )
        }

        // No current item, so nothing is tracked.
        null -> Unit
    }
}

/** Builds a page-exit event for the current page using navigation direction + page duration. */
internal fun StoriesViewModel.trackPageExit(direction: EventNavigationDirection) {
    when (val current = currentItem()?.type) {
        is StoryPage -> {
            // Only exactly 100 percent counts as an automatic advance. For example, 99 reports
            // `MANUAL`.
            val navigationType = if (progressPercent() == 100) {
                EventNavigationType.AUTOMATIC
            } else {
                EventNavigationType.MANUAL
            }
            // The exit event carries both the direction and the progress reached on the page.
            trackStoryEvent(
                EventActionName.STORY_PAGE_EXIT,
                createStoryPlayerProps(
                    storyPage = current,
                    navigationType = navigationType,
                    navigationDirection = direction,
                    includeProgress = true,
                ),
            )
        }

        is AdItem -> {
            // The ad exit event includes progress and duration in seconds. The `direction`
            // argument is not used in this branch.
            trackAdEvent(
                EventActionName.AD_EXIT,
                createStoryPlayerAdProps(
                    adItem = current,
                    includeProgress = true,
                    includeDuration = true,
                ),
            )
        }

        // No current item, so no exit is reported.
        null -> Unit
    }
}

/**
 * Files story props under the `STORY` category with referring data from `screenName()`,
 * `widgetType` and `referringSource`. A null `widgetType` gives a null widget type.
 */
internal fun StoriesViewModel.trackStoryEvent(
    eventActionName: EventActionName,
    story: AnalyticsPropsStory,
) {
    trackEvent(
        AnalyticsEvent.defaultEvent(
            eventActionName = eventActionName,
            eventCategoryType = EventCategoryType.STORY,
            referring = AnalyticsPropsReferring(
                screenName = screenName(),
                collectionCardWidgetType = widgetType?.value,
                referringSource = referringSource,
            ),
            story = story,
        ),
    )
}

/**
 * Unlike story and ad events, interaction events are sent without referring props.
 */
internal fun StoriesViewModel.trackInteractionEvent(
    eventActionName: EventActionName,
    interaction: AnalyticsPropsInteraction,
) {
    // Only the category and the interaction props are set, so the other fields keep
    // `defaultEvent`'s defaults.
    trackEvent(
        AnalyticsEvent.defaultEvent(
            eventActionName = eventActionName,
            eventCategoryType = EventCategoryType.INTERACTION,
            interaction = interaction,
        ),
    )
}

/**
 * Builds the same referring props as `trackStoryEvent`, but under the `AD` category with ad props.
 */
internal fun StoriesViewModel.trackAdEvent(
    eventActionName: EventActionName,
    ad: AnalyticsPropsAd,
) {
    trackEvent(
        AnalyticsEvent.defaultEvent(
            eventActionName = eventActionName,
            eventCategoryType = EventCategoryType.AD,
            referring = AnalyticsPropsReferring(
                screenName = screenName(),
                collectionCardWidgetType = widgetType?.value,
                referringSource = referringSource,
            ),
            ad = ad,
        ),
    )
}
