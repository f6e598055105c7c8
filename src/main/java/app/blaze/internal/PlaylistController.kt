/*
 * Drives a playlist of moments for one player screen: moments holds every item, visibleItems holds
 * the subset actually shown, and currentIndex points into visibleItems. updateMomentsWithAds
 * reshapes the list from the ads configuration, either attaching an ad to every interval-th moment
 * or inserting ad-request items, then reindexes and publishes to momentsFlow. navigateToMoment
 * moves currentIndex, fires exit and start analytics, prepares media and schedules
 * prefetchUpcoming on an IO scope. The other public methods map user actions (pause, play, like,
 * audio, share, close, first-time slide) to state changes and tracked events, most of them sending
 * any throwable to BlazeSDK.globalThrowableCatcher.
 */
package app.blaze.internal

import com.google.gson.Gson
import android.content.Context
import blaze.helpers.BlazeHelpers
import com.ixsafen.blazesdk.ads.custom_native.CustomNativeAdsManager
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import kotlin.jvm.internal.Ref

/**
 * Both updateMomentsWithAds and prefetchUpcoming cast adsResolverFlow.value to AdsConfigResolver,
 * so that flow must hold one before they run.
 */
internal class PlaylistController : BasePlayerViewModel() {
    val cache = Instances.momentsRepository
    val adsManager = CustomNativeAdsManager()
    var cachingLevel: BlazeCachingLevel = BlazeSDK.cachingLevel
    var previousIndex = -1
    /**
     * Indices here count inserted ad items and hidden placeholders, so they differ from positions
     * in visibleItems.
     */
    internal var moments: List<PlayableItem> = emptyList()
    /**
     * Set in navigateToMoment to the item's position in visibleItems; stays -1 until a navigation
     * finds the item there.
     */
    var currentIndex: Int = -1
    var sourceId: String? = null
    var autoplay: Boolean = false
    var playerStyle: BlazeMomentsPlayerStyle? = null
    /**
     * Reset to 0 each time navigateToMoment moves to a different item.
     */
    var playedCount: Int = 0

    /**
     * Read when an item is prepared and passed only with the MOMENTS_PLAYLIST_START event.
     */
    var startTrigger: EventStartTrigger? = null

    /**
     * Observation starts at construction, so list updates can arrive before the first navigation.
     */
    init {
        safeViewModelScopeIO {
            observeMomentsUpdates()
        }
    }

    /**
     * Example for the insert path with activeIndex 0, interval 3 and 10 items: requests go in at
     * 3, then 7, then 11. The list grows to 13, with three original moments between ads.
     */
    private fun updateMomentsWithAds(adsMoments: List<PlayableItem>, adConfigType: BlazeMomentsAdsConfigType) {
        var updatedMoments = adsMoments.toMomentUiModels()
        val resolver = adsResolverFlow.value as AdsConfigResolver
        val activeIndex = currentIndex
        // Falls back to false when the style or any part of its exit-button chain is missing.
        val visibleForAds = playerStyle?.buttons?.exit?.isVisibleForAds ?: false
        // If no config matches adConfigType the list is only reindexed; otherwise
        // preloadItemsDistance becomes resolver.counter, the look-ahead that prefetchUpcoming
        // reads.
        AdsConfigResolver.selectMomentsAd(
            adConfigType,
            AppConfigLoader.currentConfig?.adsConfigurations?.momentsAdsConfigs
        )?.let { config ->
            resolver.counter = config.preloadItemsDistance
            val ad = config.type
            // Only EveryXMoments configs change the list; any other type leaves it as it was.
            if (ad is EveryXMoments) {
                val adInfoId = "every ${ad.interval} moments"
                var interval = ad.interval

                val mutable = updatedMoments.toMutableList()
                // Only the first item's defaultAdsInfo is consulted, and it is null for an empty
                // list.
                val ima = mutable.firstOrNull()?.defaultAdsInfo
                // An EVERY_X_MOMENTS config carried by that item replaces the app-level interval.
                ima?.adsConfigurations?.momentsAdsConfigs?.let { adsConfigs ->
                    AdsConfigResolver.selectMomentsAd(
                        BlazeMomentsAdsConfigType.EVERY_X_MOMENTS,
                        adsConfigs
                    )?.type
                        ?.let { type -> if (type is EveryXMoments) interval = type.interval }
                }
                // Counts attached ad slots in the first branch and is handed to AdRequestFactory
                // in the second, so both paths share one counter.
                val attemptCounter = Ref.IntRef()

                // When an ad info can be built, ads are attached to existing moments and the list
                // size stays the same; with activeIndex 0, interval 3 and 10 items, slots 3, 6 and
                // 9 get one.
                AdsConfigResolver.createImaAdInfo(ima)?.let { adInfo ->
                    var index = activeIndex + interval
                    // A zero or negative interval would never advance index past the list end, so
                    // it disables attaching.
                    if (interval > 0 && index >= 0) {
                        while (index < mutable.size) {
                            val moment = mutable.getOrNull(index)
                            moment?.externalContentToShow = adInfo.blazeDeepCopy()
                            attemptCounter.element++
                            if (moment != null) {
                                mutable[index] = moment
                            }
                            index += interval
                        }
                    }
                } ?: run {
                    // Each call to requestNext() yields one new ad-request item to insert.
                    val requestNext =
                        AdRequestFactory(resolver, adInfoId, attemptCounter, ima, visibleForAds)
                    // Here a currentIndex of -1 (no current item yet) means nothing is inserted.
                    if (interval > 0 && activeIndex >= 0) {
                        var index = activeIndex + interval
                        while (index < mutable.size) {
                            mutable.add(index, requestNext())
                            // Stepping by interval + 1 skips over the item just inserted, keeping
                            // the spacing in original moments.
                            index += (interval + 1)
                        }
                    }
                }
                updatedMoments = mutable
            }
        }

        moments = updatedMoments

        // Each copy is stamped with its position after insertions, so indexInArray counts ad items
        // too.
        moments = updatedMoments.mapIndexed { index, momentsModel ->
            momentsModel.copy().also { model ->
                model.indexInArray = index
            }
        }

        // Drops only placeholders flagged isHideUntilLoaded; every other item, including other
        // placeholders, stays visible.
        visibleItems = moments.filter { item ->
            val placeholder = (item.type as? PlaceholderState)?.placeholder
            placeholder?.let { !it.isHideUntilLoaded } ?: true
        }

        // An empty result leaves momentsFlow at its previous list rather than publishing nothing.
        if(visibleItems.isNotEmpty()) {
            momentsFlow.value = visibleItems
        }
    }

    /**
     * Only forced pauses are handled: moments are tracked, ads are also paused in adsManager, and
     * other item types are ignored.
     */
    override fun onForcedPause(forcedState: Boolean) {
        super.onForcedPause(forcedState)
        if (!forcedState) return

        val ui = currentItem()?.type ?: return

        when (ui) {
            is MomentState -> trackMomentsEvent(EventActionName.FORCED_PLAYBACK_PAUSE, createMomentsPlayerProps(ui))
            is AdItem -> {
                adsManager.pause()
                trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PAUSE, createMomentsPlayerAdProps(ui))
            }
        }
    }

    /**
     * Mirrors onForcedPause, resuming adsManager for ads.
     */
    override fun onForcedPlay(forcedState: Boolean) {
        super.onForcedPlay(forcedState)
        if (!forcedState) return

        val ui = currentItem()?.type ?: return
        when (ui) {
            is MomentState -> trackMomentsEvent(EventActionName.FORCED_PLAYBACK_PLAY, createMomentsPlayerProps(ui))
            is AdItem -> {
                adsManager.resume()
                trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PLAY, createMomentsPlayerAdProps(ui))
            }
        }
    }


    /**
     * Clears the in-memory list in place, so every other holder of that list reference sees it
     * empty. Errors are reported, not thrown, and the player is unregistered afterwards either
     * way.
     */
    override fun onCleared() {
        super.onCleared()
        // Clean up cache list in RAM
        if (cacheKey != null && isCacheEnabled) {
            val currentKey = sourceKey()
            try {
                (MomentsRepository.cache[currentKey] as MutableList<*>?)?.clear()
            } catch (t: Throwable) {
                BlazeSDK.globalThrowableCatcher(t, null)
            }
        }
        
        // Unregister player instance
        playerId?.let {
            // Unregistration uses playerKey(), not playerId itself.
            BlazePlayerDelegates.unregister(BlazePlayerType.MOMENTS, playerKey())
        }
    }

    /**
     * currentIndex is a visibleItems position and is mapped to moments by itemId. For example,
     * real index 2, counter 3 and 5 items gives end 6, clamped to 5, so items 2 to 4 are scanned.
     */
    fun prefetchUpcoming(currentIndex: Int) {
        val resolver = adsResolverFlow.value as AdsConfigResolver
        val prefetchDistance = resolver.counter
        val item: PlayableItem = visibleItems.getOrNull(currentIndex) ?: return
        val itemRealIndex = moments.indexOfFirst { it.itemId == item.itemId }
        if (itemRealIndex < 0) return

        val list = moments
        val prefetchEndExclusive = (itemRealIndex + prefetchDistance + 1)

        // A counter of -1 or less makes the end not exceed the start, giving an empty window.
        val upcoming = if (prefetchEndExclusive > itemRealIndex && isValidIndex(itemRealIndex, list)) {
            list.subList(itemRealIndex, minOf(prefetchEndExclusive, list.size))
        } else emptyList()

        for (it in upcoming) {
            // Only placeholders are prefetched; moments and ad items in the window are skipped.
            val ph = (it.type as? PlaceholderState)?.placeholder ?: continue
            val action = PlaylistItemAction(this, it)
            // Pushed to the main thread because navigateToMoment runs this from an IO scope.
            BlazeSDK.dispatchOnMain { ph.onAttachedToWindow(action) }
        }
    }

    /**
     * onNavigate(CLOSE) runs first, and the playlist-exit event is tracked only when the current
     * item is a moment.
     */
    fun closePlaylist(exitTrigger: EventExitTrigger) {
        try {
            onNavigate(EventNavigationDirection.CLOSE)
            currentItem()?.type?.let { ui ->
                if (ui is MomentState) {
                    trackMomentsEvent(
                        EventActionName.MOMENTS_PLAYLIST_EXIT,
                        createMomentsPlayerProps(
                            moment = ui,
                            exitTrigger = exitTrigger
                        )
                    )
                }
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }

    /**
     * The like or unlike runs asynchronously. The event is chosen from moment.isLiked and tracked
     * only if the current item is a MomentState.
     */
    fun toggleLike(moment: MomentsModel) {
        try {
            safeViewModelScopeIO {
                likeOrUnlikeMoment(moment)
            }
            val ui = currentItem()?.type
            if (moment.isLiked) {
                if (ui is MomentState) {
                    trackMomentsEvent(
                        EventActionName.MOMENT_LIKE,
                        createMomentsPlayerProps(ui)
                    )
                }
            } else {
                if (ui is MomentState) {
                    trackMomentsEvent(
                        EventActionName.MOMENT_UNLIKE,
                        createMomentsPlayerProps(ui)
                    )
                }
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }

    /**
     * Tapping the current item again only re-prepares its media, with no events and no prefetch.
     */
    fun navigateToMoment(item: PlayableItem, clickDirection : EventNavigationDirection) {
        try {
            // same moment
            if (item == currentItem()) {
                basePrepareMediaFor(item)
                return
            }

            // new moment
            val newVisibleIndex = visibleItems.indexOf(item)
            // An item absent from visibleItems leaves currentIndex unchanged.
            if (newVisibleIndex >= 0) {
                currentIndex = newVisibleIndex
            }

            // Read after currentIndex moves, so this is currentItem() at the new index. When it is
            // null, onNavigate is skipped and the playlist-start event fires below.
            val previousItem = currentItem()

            // Track the exit event
            if (previousItem != null) {
                onNavigate(clickDirection)
            }

            playedCount = 0

            // Track player start
            val player = startTrigger
            basePrepareMediaFor(item)

            if(previousItem == null) {
                currentItem()?.type?.let { ui ->
                    if (ui is MomentState) {
                        trackMomentsEvent(
                            EventActionName.MOMENTS_PLAYLIST_START,
                            createMomentsPlayerProps(
                                moment = ui,
                                startTrigger = player
                            )
                        )
                    }
                }
            }

            // Called after media preparation so the start refers to the newly prepared item.
            onPlayerStart()

            // Uses currentIndex as updated above, so prefetching starts at the new item.
            safeViewModelScopeIO {
                prefetchUpcoming(currentIndex)
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }

    /**
     * Events fire only if audioEnabled.value, read after applyAudioState, differs from the
     * requested state.
     */
    fun setAudioEnabled(enabled: Boolean) {
        try {
            applyAudioState(enabled)
            if (enabled != audioEnabled.value) {
                val ui = currentItem()?.type ?: return
                if (ui is MomentState) {
                    trackMomentsEvent(
                        EventActionName.AUDIO,
                        createMomentsPlayerProps(
                            moment = ui,
                        )
                    )
                    // The interaction event is added only for moments that carry an interaction.
                    ui.moment.interaction?.let {
                        trackInteractionEvent(
                            EventActionName.AUDIO,
                            createMomentPlayerInteractionProps(
                                adapterItem = ui,
                            ))
                    }
                }
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }

    fun shareMoment() {
        try {
            currentItem()?.type?.let { ui ->
                if (ui is MomentState) {
                    trackMomentsEvent(
                        EventActionName.SHARE_CLICK,
                        createMomentsPlayerProps(
                            moment = ui,
                        )
                    )
                    ui.moment.interaction?.let {
                        trackInteractionEvent(
                            EventActionName.SHARE_CLICK,
                            createMomentPlayerInteractionProps(
                                adapterItem = ui,
                            ))
                    }
                }
            }
            // A link is built for any current item type, not just moments; a null or blank link
            // posts nothing.
            val link = currentItem()?.let { buildShareUrl(it) }
            if (!link.isNullOrBlank()) {
                shareLink.postValue(link)
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }

    /**
     * Empty reads the visited flag, always stores true, then shows the slide only on a first visit
     * with firstTimeSlide.show set. SlideAnimationStarted stays only while contentMode is SHOW.
     * Any other state becomes HideSlideEvent.
     */
    fun updateFirstTimeSlideState() {
        if (slideState.value == SlideState.Empty)  {

            var firstTimeLearnMoreVisited = false

            try {
                // BlazeSDK.isProd chooses which preferences file holds the flag, so prod and UAT
                // track visits separately.
                val shared = if (BlazeSDK.isProd) {
                    BlazeHelpers.appContext?.getSharedPreferences(
                        "blaze_shared_preferences",
                        Context.MODE_PRIVATE
                    )
                } else {
                    BlazeHelpers.appContext?.getSharedPreferences(
                        "blaze_uat_shared_preferences",
                        Context.MODE_PRIVATE
                    )
                }
                // The flag is stored as JSON text; a missing context or value, or a parse failure,
                // leaves it false.
                val json = shared?.getString("shared_preferences_moment_player_visited", "")
                firstTimeLearnMoreVisited =
                    (Gson().fromJson(json, Boolean::class.javaObjectType) as Boolean?) ?: false
            } catch (t: Throwable) {
                BlazeSDK.globalThrowableCatcher(t, null)
            }

            // The flag is written before the decision below, so any later Empty pass reads true
            // and hides the slide.
            try {
                if (BlazeSDK.isProd)
                    BlazeHelpers.appContext?.getSharedPreferences(
                        "blaze_shared_preferences",
                        Context.MODE_PRIVATE
                    )?.edit()
                        ?.putString("shared_preferences_moment_player_visited", Gson().toJson(true) ?: "")
                        ?.apply()
                else
                    BlazeHelpers.appContext?.getSharedPreferences(
                        "blaze_uat_shared_preferences",
                        Context.MODE_PRIVATE
                    )?.edit()
                        ?.putString("shared_preferences_moment_player_visited", Gson().toJson(true) ?: "")
                        ?.apply()
            } catch (t: Throwable) {
                BlazeSDK.globalThrowableCatcher(t, null)
            }

            // Example: on a first run with show true the result is SlideAnimationStarted; on the
            // next run the stored true gives HideSlideEvent.
            slideState.value = if (!firstTimeLearnMoreVisited && playerStyle?.firstTimeSlide?.show == true) {
                SlideState.SlideAnimationStarted
            } else {
                SlideState.HideSlideEvent
            }
        } else if (slideState.value == SlideState.SlideAnimationStarted) {
            val contentMode = this.contentMode
            slideState.value = if (contentMode == ContentMode.SHOW) {
                SlideState.SlideAnimationStarted
                } else {
                    SlideState.HideSlideEvent
                }
            } else {
                slideState.value = SlideState.HideSlideEvent
            }
    }
}
