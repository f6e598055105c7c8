/*
 * Extension functions on PlaylistController that turn player actions into analytics events for
 * moments, ads and moment interactions. Each hook (start, CTA click, navigate, pause, play) reads
 * the type of currentItem() and branches: a MomentState yields a moment event, and an AdItem
 * yields an ad event plus work on adsManager. The props builders read the controller's shared
 * state (isMuted, items, currentItem, playerId, playedCount) at the moment they are called. The
 * track wrappers then wrap those props in AnalyticsEvent.defaultEvent with a category, and only
 * the ad and moment events also carry referring props.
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
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.delegates.models.OnMomentStartParams
import com.ixsafen.blazesdk.shared.BlazeSDK

internal fun PlaylistController.createMomentsPlayerProps(
    momentState: MomentState,
    navigationType: EventNavigationType? = null,
    navigationDirection: EventNavigationDirection? = null,
    startTrigger: EventStartTrigger? = null,
    exitTrigger: EventExitTrigger? = null,
    repeatTriggerMethod: PlaybackActionMethod? = null,
    includeIndex: Boolean = false,
): AnalyticsPropsMoments {
    // Only an explicit true counts as muted, so a null or false isMuted value reports UNMUTE.
    val audioState = if (isMuted.value == true) {
        AudioState.MUTE
    } else {
        AudioState.UNMUTE
    }
    // indexOf gives -1 when there is no current item or it is not in items, and takeIf turns that
    // into null. For example, with items [a, b, c] and current item b, position is 1; with no
    // match it falls back to -1.
    val index = items.indexOf(currentItem()).takeIf { it >= 0 }
    // Inside this with block, id, title and metadata resolve on the moment. The this@ label makes
    // playerId come from the controller, not from any moment member with that name.
    return with(momentState.moment) {
        AnalyticsPropsMoments(
            playerId = this@createMomentsPlayerProps.playerId,
            momentsId = id,
            momentsTitle = title,
            position = (index ?: -1),
            momentsNavigation = navigationType,
            navigationDirection = navigationDirection,
            momentsExitTrigger = exitTrigger,
            momentsStartTrigger = startTrigger,
            duration = momentDuration,
            index = if (includeIndex) currentIndex() else null,
            repeatTriggerMethod = repeatTriggerMethod,
            audioState = audioState,
            itemsCount = playedCount,
            metadata = if (AppConfig.isMetadataEnabled) metadata else null,
        )
    }
}

/**
 * Builds ad props; index and position are filled only when the matching flag is true, otherwise
 * they stay null.
 */
internal fun PlaylistController.createMomentsPlayerAdProps(
    adItem: AdItem,
    exitTrigger: EventExitTrigger? = null,
    repeatTriggerMethod: PlaybackActionMethod? = null,
    includePosition: Boolean = false,
    includeIndex: Boolean = false,
): AnalyticsPropsAd {
    val audioState = if (isMuted.value == true) {
        AudioState.MUTE
    } else {
        AudioState.UNMUTE
    }
    val index =
        if (includeIndex) {
            currentIndex()
        } else {
            null
        }
    // The playback position is converted from milliseconds to seconds as a Double, e.g. 2500 ms
    // becomes 2.5, and is sent in the duration field.
    val position = if (includePosition) {
        currentPositionMs().toDouble() / 1_000L
    } else {
        null
    }
    // Moment details are taken from the current item when it is a moment

    val momentState = currentItem()?.type as? MomentState
    // The hooks below pass the current item's type as adItem, so in those calls this cast yields
    // null and momentsId, momentsTitle and metadata are sent as null.
    val moment = momentState?.moment
    // The story fields are always null because contentType is fixed to MOMENT. The advertiser and
    // campaign fields are null whenever the ad model has no analyticsData.
    return AnalyticsPropsAd(
        playerId = playerId,
        storyId = null,
        storyTitle = null,
        momentsId = moment?.id,
        momentsTitle = moment?.title,
        duration = position,
        exitTrigger = exitTrigger,
        index = index,
        repeatTriggerMethod = repeatTriggerMethod,
        audioState = audioState,
        advertiserId = adItem.adModel.analyticsData?.advertiserId,
        moduleId = adItem.adModel.analyticsData?.campaignId,
        moduleName = adItem.adModel.analyticsData?.campaignName,
        adServer = adItem.adModel.analyticsData?.adServer,
        adInsertionLogic = adItem.adModel.adInsertionLogicForAnalytics,
        adIndex = adItem.adModel.adIndex,
        contentType = ContentType.MOMENT,
        advertiserName = adItem.adModel.analyticsData?.advertiserName,
        metadata = if (AppConfig.isMetadataEnabled) moment?.metadata else null,
    )
}

/**
 * Builds interaction props with playerId sent as sessionId. All interaction fields are null when
 * the moment has no interaction, though the pause and play hooks call this only when one exists.
 */
internal fun PlaylistController.createMomentPlayerInteractionProps(
    momentState: MomentState,
    repeatTriggerMethod: PlaybackActionMethod? = null,
): AnalyticsPropsInteraction {
    val audioState = if (isMuted.value == true) {
        AudioState.MUTE
    } else {
        AudioState.UNMUTE
    }
    return with(momentState.moment) {
        AnalyticsPropsInteraction(
            sessionId = playerId,
            contentType = ContentType.MOMENT,
            momentsId = id,
            momentsTitle = title,
            interactionId = interaction?.id,
            interactionType = interaction?.type,
            interactionData = interaction?.initData,
            userInput = interaction?.userAnswer,
            repeatTriggerMethod = repeatTriggerMethod,
            audioState = audioState,
            metadata = if (AppConfig.isMetadataEnabled) metadata else null,
        )
    }
}

/**
 * Sends an AD-category event and attaches referring source, widget type and widget identifier from
 * the controller.
 */
internal fun PlaylistController.trackAdEvent(
    eventAction: EventActionName,
    adProps: AnalyticsPropsAd,
) {
    track(
        event = AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategory = EventCategoryType.AD,
            props = AnalyticsPropsReferring(
                referringSource = referringSource(),
                widgetType = widgetType?.value,
                referringId = widgetIdentifier,
            ),
            adProps = adProps,
        ),
    )
}

/**
 * Same as trackAdEvent but with the MOMENT category and moment props.
 */
internal fun PlaylistController.trackMomentsEvent(
    eventAction: EventActionName,
    momentsProps: AnalyticsPropsMoments,
) {
    track(
        event = AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategory = EventCategoryType.MOMENT,
            props = AnalyticsPropsReferring(
                referringSource = referringSource(),
                widgetType = widgetType?.value,
                referringId = widgetIdentifier,
            ),
            momentsProps = momentsProps,
        ),
    )
}

/**
 * Interaction events carry no referring props, unlike the ad and moment wrappers.
 */
internal fun PlaylistController.trackInteractionEvent(
    eventAction: EventActionName,
    interactionProps: AnalyticsPropsInteraction,
) {
    track(
        event = AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategory = EventCategoryType.INTERACTION,
            interactionProps = interactionProps,
        ),
    )
}

/**
 * For a moment, this tracks MOMENT_START and then notifies delegates. For an ad, it opens the ad
 * in adsManager and tracks AD_VIEW, but only while playedCount is 0.
 */
internal fun PlaylistController.onPlayerStart() {
    when (val momentState = currentItem()?.type) {
        is MomentState -> {
            // Regular Moments creative
            trackMomentsEvent(
                eventAction = EventActionName.MOMENT_START,
                momentsProps = createMomentsPlayerProps(momentState),
            )
            // currentItem() is read again here, and delegates are told of the start only when that
            // item has a non-null id, after the analytics event has been tracked.
            currentItem()?.id?.let { itemId ->
                // Notifies delegates that a moment started
                BlazePlayerDelegates.notifyPlayerEvent(
                    BlazePlayerType.MOMENTS,
                    sourceId(),
                    BlazePlayerEvent.OnMomentStart(
                        OnMomentStartParams(itemId),
                    ),
                )
            }
        }

        is AdItem -> {
            // Ad creative
            if (playedCount == 0) {
                // When playedCount is not 0, starting an ad item does nothing at all: no pixels,
                // handler events or AD_VIEW.
                val adModel = momentState.adModel
                // Reset ad tracking state and fire the opened-ad events
                adsManager.apply {
                    // The manager's index is reset to 0 and its adModel replaced before any pixel
                    // is looked up or fired on the same manager.
                    index = 0
                    this.adModel = adModel
                    // Each pixel fires only if trackingPixel returns one, and the custom native
                    // handler is skipped when the SDK returns none. The order is OPENED_AD pixel
                    // and handler event, then AD_PAGE_START pixel and handler event.
                    trackingPixel(BlazeTrackingPixel.PixelAdsEvents.OPENED_AD)?.let { trackingPixel ->
                        firePixel(trackingPixel)
                    }
                    BlazeSDK.getGoogleCustomNativeAdsHandler()?.onAdEvent(
                        BlazeGoogleCustomNativeAdsHandler.EventType.OPENED_AD,
                        adModel,
                    )
                    trackingPixel(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_START)?.let { trackingPixel: BlazeTrackingPixel ->
                        firePixel(trackingPixel)
                    }
                    BlazeSDK.getGoogleCustomNativeAdsHandler()?.onAdEvent(
                        BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_START,
                        adModel,
                    )
                    // The model is flagged invalid only after both opening events have been sent.
                    adModel.isValid = false
                }
                // Track ad impression view event
                trackAdEvent(
                    eventAction = EventActionName.AD_VIEW,
                    adProps = createMomentsPlayerAdProps(momentState),
                )
            }
        }
    }
}

/**
 * Tracks CTA_CLICK for a moment or AD_CLICK for an ad.
 */
internal fun PlaylistController.onCtaClick() {
    when (val momentState = currentItem()?.type) {
        is MomentState -> {
            // Regular Moments creative
            trackMomentsEvent(
                eventAction = EventActionName.CTA_CLICK,
                momentsProps = createMomentsPlayerProps(momentState),
            )
        }

        is AdItem -> {
            // Ad creative
            adsManager.adModel?.let { model ->
                BlazeSDK.getGoogleCustomNativeAdsHandler()?.onAdEvent(
                    eventType = BlazeGoogleCustomNativeAdsHandler.EventType.CTA_CLICKED,
                    model,
                )
            }
            // Track ad CTA button click event
            trackAdEvent(
                eventAction = EventActionName.AD_CLICK,
                adProps = createMomentsPlayerAdProps(momentState),
            )
        }
    }
}

/**
 * Every navigation is reported as an exit of the current item. Moments are marked MANUAL with the
 * given direction and index, and ads include both index and playback position in seconds.
 */
internal fun PlaylistController.onNavigate(navigationDirection: EventNavigationDirection) {
    when (val momentState = currentItem()?.type) {
        is MomentState -> {
            // Regular Moments creative
            trackMomentsEvent(
                eventAction = EventActionName.MOMENT_EXIT,
                momentsProps = createMomentsPlayerProps(
                    momentState = momentState,
                    navigationType = EventNavigationType.MANUAL,
                    navigationDirection = navigationDirection,
                    includeIndex = true,
                ),
            )
        }

        is AdItem -> {
            // Ad creative
            trackAdEvent(
                eventAction = EventActionName.AD_EXIT,
                adProps = createMomentsPlayerAdProps(
                    adItem = momentState,
                    exitTrigger = null,
                    repeatTriggerMethod = null,
                    includePosition = true,
                    includeIndex = true,
                ),
            )
        }
    }
}

/**
 * Both branches report PRESS as the trigger method.
 */
internal fun PlaylistController.onPause() {
    when (val momentState = currentItem()?.type) {
        is MomentState -> {
            // Regular Moments creative
            val repeatTriggerMethod = PlaybackActionMethod.PRESS
            // Track Moment pause event
            trackMomentsEvent(
                eventAction = EventActionName.PLAYBACK_PAUSE,
                momentsProps = createMomentsPlayerProps(
                    momentState = momentState,
                    repeatTriggerMethod = repeatTriggerMethod,
                ),
            )
            // Track a moment interaction (if exists) pause event
            if (momentState.moment.interaction != null) {
                trackInteractionEvent(
                    eventAction = EventActionName.PLAYBACK_PAUSE,
                    interactionProps = createMomentPlayerInteractionProps(
                        momentState = momentState,
                        repeatTriggerMethod = repeatTriggerMethod,
                    ),
                )
            }
        }

        is AdItem -> {
            // Ad creative
            adsManager.pause()
            // Track ad pause event
            trackAdEvent(
                eventAction = EventActionName.AD_PLAYBACK_PAUSE,
                adProps = createMomentsPlayerAdProps(
                    adItem = momentState,
                    repeatTriggerMethod = PlaybackActionMethod.PRESS,
                ),
            )
        }
    }
}

/**
 * Mirrors onPause: the same PRESS method, the same conditional interaction event, and
 * adsManager.play() runs before the ad play event is tracked.
 */
internal fun PlaylistController.onPlay() {
    when (val momentState = currentItem()?.type) {
        is MomentState -> {
            // Regular Moments creative
            val repeatTriggerMethod = PlaybackActionMethod.PRESS
            // Track Moment play event
            trackMomentsEvent(
                eventAction = EventActionName.PLAYBACK_PLAY,
                momentsProps = createMomentsPlayerProps(
                    momentState = momentState,
                    repeatTriggerMethod = repeatTriggerMethod,
                ),
            )
            // Track a moment interaction (if exists) play event
            if (momentState.moment.interaction != null) {
                trackInteractionEvent(
                    eventAction = EventActionName.PLAYBACK_PLAY,
                    interactionProps = createMomentPlayerInteractionProps(
                        momentState = momentState,
                        repeatTriggerMethod = repeatTriggerMethod,
                    ),
                )
            }
        }

        is AdItem -> {
            // Ad creative
            adsManager.play()
            // Track ad play event
            trackAdEvent(
                eventAction = EventActionName.AD_PLAYBACK_PLAY,
                adProps = createMomentsPlayerAdProps(
                    adItem = momentState,
                    repeatTriggerMethod = PlaybackActionMethod.PRESS,
                ),
            )
        }
    }
}
