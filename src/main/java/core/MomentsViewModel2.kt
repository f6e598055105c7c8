/*
 * Turns loaded stories into playlists for a stories player, weaves ads into them, flattens them
 * into one item list and handles navigation, prefetch and caching. loadStory converts a StoryModel
 * into a playlist and picks its start item, then insertAds places ads by the selected config and
 * ends in setPlaylists, which publishes the shown playlists to playlistsState and a flat item list
 * to the base class's live data. navigate and switchToItem step through flatItems by
 * indexInTotalPlayables and post navigationEvent when a playlist boundary is reached. Every
 * current-playlist lookup keys on selectedPlaylistId, so insertAds has to run before navigation,
 * prefetch or caching can find anything.
 */
package core

import androidx.lifecycle.MutableLiveData
import com.ixsafen.blazesdk.ads.custom_native.CustomNativeAdsPlayback
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.ads.models.ui.AdInfoType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import java.util.TreeSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mappers.describeStoryFrequency
import mappers.getIndexOfFirstUnreadItem
import mappers.toBlazePlaylist

class MomentsViewModel2 : BasePlayerViewModel() {
    /**
     * Id of the playlist on screen; getCurrentPlaylist, getCurrentPlaylistIndex and both prefetch
     * methods search by it, so a null or unknown id makes them find nothing.
     */
    var selectedPlaylistId: String? = null
    /**
     * Id of the playlist the user opened; getStoryEntryPointIndex turns it into the position from
     * which EVERY_X_STORIES ads are counted.
     */
    var entryPlaylistId: String? = null
    var startTrigger: EventStartTrigger? = null
    /**
     * Read only for the exit button's visibility on inserted ad playlists; a null style or missing
     * setting counts as not visible.
     */
    var playerStyle: BlazeStoryPlayerStyle? = null

    private val repository: StoriesRepositoryImpl = SdkModule.storiesRepository
    /**
     * Playlists after ad insertion and renumbering, still holding placeholders that are hidden
     * from the shown list, so the prefetch methods can resolve them.
     */
    private var displayedPlaylists: List<BlazePlaylist> = emptyList()
    /**
     * Playlists actually shown, set by setPlaylists; navigation, caching and the current-playlist
     * lookups read this one.
     */
    private var playlists: List<BlazePlaylist> = emptyList()
    var currentPosition = -1

    /**
     * Private and exposed read-only through readyState; this class only ever sets it to true.
     */
    private val readyStateFlow = MutableStateFlow(true)
    val readyState: StateFlow<Boolean> get() = readyStateFlow

    private val playlistsFlow = MutableStateFlow<List<BlazePlaylist>>(emptyList())
    val playlistsState: StateFlow<List<BlazePlaylist>> get() = playlistsFlow

    /**
     * The Boolean is true only when moving NEXT from the last item of the last playlist; the
     * direction tells the host which way to page.
     */
    val navigationEvent = MutableLiveData<Pair<Boolean, PageDirection>>()
    /**
     * cacheAdjacentItems reads its offsets, one entry per playlist starting at the current one.
     */
    var cachingLevel: BlazeCachingLevel = BlazeSDK.cachingLevel

    /**
     * Paused and resumed by onPausedChanged and onPlayedChanged when the current item is an ad.
     */
    val adPlayback = CustomNativeAdsPlayback()

    init {
        safeViewModelScopeIO {
            readyStateFlow.emit(true)
        }
    }

    var screenState: ScreenState = ScreenState.IDLE

    //region LOAD STORY
    fun getStoryEntryPointIndex(playlists: List<BlazePlaylist> = this.playlists): Int {
        // Falls back to 0 when entryPlaylistId is null or absent: ids [a, b, c] with entry c give
        // 2, with entry x give 0.
        return playlists.indexOfFirst { it.id == entryPlaylistId }.takeIf { it >= 0 } ?: 0
    }

    fun loadStory(story: StoryModel, itemId: String?, adsType: BlazeStoriesAdsConfigType) {
        try {
            val playlist = story.toBlazePlaylist()
            // A null itemId or one that matches no playable leaves startItem null.
            var startItem = playlist.playables.firstOrNull { it.id == itemId }
            if (startItem == null) {
                // Fall back to the first unread item
                startItem = try {
                    // Indexing can throw, for example on an empty playlist; the error is reported
                    // and the start item stays unset instead of aborting the load.
                    playlist.playables[playlist.getIndexOfFirstUnreadItem()]
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher(e, null)
                    null
                }
            }
            if (startItem != null) {
                playlist.lastPlayingPlayable = startItem
                // Pages before the start item count as read and the rest as unread: start index 2
                // of 5 marks items 0 and 1 read, items 2 to 4 unread.
                val currentIndex = playlist.findCurrentIndex()
                playlist.playables.forEachIndexed { index, item ->
                    item.isRead = index < currentIndex
                }
            }
            // The single playlist goes through insertAds, so it becomes the whole shown list.
            insertAds(adsType, listOf(playlist))
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
    //endregion

    //region RESOLVE NEXT ITEMS
    fun prefetchNextItems() {
        val currentPlaylist = displayedPlaylists.firstOrNull { it.id == selectedPlaylistId } ?: return
        // counter was stored on the resolver by insertAds and sets how many items past the current
        // one are looked at.
        val counter = (adsResolverFlow.value as AdsConfigResolver).counter

        val allItems = currentPlaylist.playables
        val currentItemIndexInPlaylist = allItems.indexOfFirst { it.id == currentItem()?.id }
        val nextItems = if (currentItemIndexInPlaylist >= 0) {
            // The window starts at the current item itself: index 3 and counter 2 give subList(3,
            // 6), clipped to the list size; a negative counter gives nothing.
            val nextItemsEndIndex = currentItemIndexInPlaylist + counter + 1
            if (counter + 1 > 0 && isValidIndex(currentItemIndexInPlaylist, allItems)) allItems.subList(currentItemIndexInPlaylist,
                minOf(nextItemsEndIndex, allItems.size)) else emptyList()
        } else emptyList()

        // Placeholders in the window get a callback that writes their loaded item into the current
        // playlist; setting it is dispatched to the main thread, and a missing current playlist
        // ends the whole loop.
        nextItems.forEach { item ->
            val parentPlaylist = getCurrentPlaylist() ?: return

            (item.type as? ItemState.PlaceholderState)?.placeholder?.let { viewModel ->
                val callback = ItemUpsertCallback(this, item, parentPlaylist)
                BlazeSDK.dispatchOnMain {
                    viewModel.itemUpsertCallback.set(callback)
                }
            }
        }
    }

    /**
     * Same window rule as prefetchNextItems, but over playlists: the current playlist plus up to
     * counter following ones.
     */
    fun prefetchPlaylistItems() {
        val counter = (adsResolverFlow.value as AdsConfigResolver).counter

        val allItems = displayedPlaylists
        val currentPlaylistIndex = allItems.indexOfFirst { it.id == selectedPlaylistId }

        val next = if (currentPlaylistIndex >= 0) {
            val nextItemsEndIndex = currentPlaylistIndex + counter + 1
            if (counter + 1 > 0 && isValidIndex(currentPlaylistIndex, allItems)) allItems.subList(
                currentPlaylistIndex,
                minOf(nextItemsEndIndex, allItems.size)
            ) else emptyList()
        } else emptyList()

        next.forEach { playlist ->
            // Only playlists made of ads and placeholders alone are resolved ahead
            val firstContentItem = playlist.playables.firstOrNull {
                it.type !is ItemState.AdItem && it.type !is ItemState.PlaceholderState
            }
            if (firstContentItem == null) {
                playlist.playables.forEach { item ->
                    (item.type as? ItemState.PlaceholderState)?.placeholder?.let { placeholder ->
                        val callback = ItemUpsertCallback(this, item, playlist)
                        BlazeSDK.dispatchOnMain {
                            placeholder.itemUpsertCallback.set(callback)
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region PLAYER
    override fun onPausedChanged(isPaused: Boolean) {
        // Only the change into paused is tracked; story pages log a forced pause, ads also pause
        // adPlayback before logging.
        super.onPausedChanged(isPaused)
        if (isPaused) {
            val currentItem = currentItem()?.type
            when (currentItem) {
                is ItemState.StoryPage -> {
                    val pageProps = createStoryPlayerProps(currentItem)
                    trackStoryEvent(EventActionName.FORCED_PLAYBACK_PAUSE, pageProps)
                }

                is ItemState.AdItem -> {
                    adPlayback.pause()
                    val adProps = createStoryPlayerAdProps(currentItem)
                    trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PAUSE, adProps)
                }

                else -> {}
            }
        }
    }

    /**
     * Only the change into played is tracked; ads resume adPlayback before the event is logged.
     */
    override fun onPlayedChanged(isPlayed: Boolean) {
        super.onPlayedChanged(isPlayed)
        if (isPlayed) {
            val currentItem = currentItem()?.type
            when (currentItem) {
                is ItemState.StoryPage -> {
                    val pageProps = createStoryPlayerProps(currentItem)
                    trackStoryEvent(EventActionName.FORCED_PLAYBACK_PLAY, pageProps)
                }

                is ItemState.AdItem -> {
                    adPlayback.resume()
                    val adProps = createStoryPlayerAdProps(currentItem)
                    trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PLAY, adProps)
                }

                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cached stories are removed only when this model owns the player, so a shared player
        // keeps its repository entry.
        if (storyPlayerId != null && ownsPlayer) {
            repository.removePlayerStories(playerCacheId)
        }
        if (playerDelegate != null) {
            // Unregisters the delegate under the stories player type.
            BlazePlayerDelegates.removePlayer(BlazePlayerType.STORIES, delegatePlayerId)
        }
    }

    /**
     * Builds the final playlist list in three passes: ad placement by marker type, renumbering of
     * playlists and items, then hiding of pending placeholders and empty playlists before
     * setPlaylists publishes them.
     */
    fun insertAds(adsType: BlazeStoriesAdsConfigType, playlists: List<BlazePlaylist>) {
        val adsResolver = adsResolverFlow.value as AdsConfigResolver
        val storyEntryPointIndex = getStoryEntryPointIndex(playlists)
        val isExitButtonVisibleForAds = playerStyle?.buttons?.exit?.isVisibleForAds ?: false

        // A null config means no ads: the playlists pass through unchanged.
        val adsConfig = AdsConfigResolver.selectStoriesAd(
            adsType,
            SdkModule.configRepository.config?.adsConfigurations?.storyAdsConfigs
        )
        val adsPlaylists: List<BlazePlaylist> = if (adsConfig != null) {
            // Stored on the resolver, where both prefetch methods read it as their window size.
            adsResolver.counter = adsConfig.counter
            when (val marker = adsConfig.marker) {
                // Ads between playlists, every `interval` playlists after the entry point
                is EveryXStories -> {
                    val frequency = marker.interval
                    val adsDescription = adsConfig.describeStoryFrequency()
                    val updatedPlaylists = playlists.toMutableList()

                    val firstPlaylist = playlists.firstOrNull() // the first playlist may override the interval
                    val globalStoryAdsConfig = firstPlaylist?.defaultAdsInfo?.adsConfigurations
                        ?.storyAdsConfigs
                        ?.let { AdsConfigResolver.selectStoriesAd(BlazeStoriesAdsConfigType.EVERY_X_STORIES, it) }
                    val frequencyMarker = globalStoryAdsConfig?.marker
                    // The first playlist's own EVERY_X_STORIES interval wins: config interval 3
                    // with a playlist interval 2 gives 2.
                    val updatedFrequency = (frequencyMarker as? EveryXStories)?.interval
                        ?: frequency

                    var counter = 0
                    val globalImaAdInfo = AdsConfigResolver.createImaAdInfo(firstPlaylist?.defaultAdsInfo)

                    // With IMA ad info no playlists are inserted; instead the first unread item of
                    // each interval-th playlist after the entry point gets its own deep copy of
                    // that info.
                    if (globalImaAdInfo != null) {
                        // Entry 1, interval 2 and 6 playlists mark playlists 3 and 5.
                        var i = storyEntryPointIndex + updatedFrequency
                        if (updatedFrequency > 0 && i >= 0) {
                            while (i < updatedPlaylists.size) {
                                val currentPlaylist = updatedPlaylists.getOrNull(i)
                                if (currentPlaylist != null) {
                                    currentPlaylist.playables
                                        .getOrNull(currentPlaylist.getIndexOfFirstUnreadItem())
                                        ?.externalContentToShow = globalImaAdInfo.blazeDeepCopy()
                                    counter += 1
                                    updatedPlaylists[i] = currentPlaylist
                                }
                                i += updatedFrequency
                            }
                        }
                    } else {
                        // Each call builds the next ad playlist and bumps counter, so ads are
                        // numbered 0, 1, 2 in insertion order.
                        val createAdRequest = {
                            val adPlaylist = adsResolver.createAdPlaylist(
                                counter,
                                BlazeAdRequestData(firstPlaylist?.defaultAdsInfo),
                                adsDescription,
                                isExitButtonVisibleForAds
                            )
                            counter += 1
                            adPlaylist
                        }
                        if (updatedFrequency > 0 && storyEntryPointIndex >= 0) {
                            // The list grows on every insert, so the size is read again each time
                            var insertIndex = storyEntryPointIndex + updatedFrequency
                            while (insertIndex < updatedPlaylists.size) {
                                updatedPlaylists.add(insertIndex, createAdRequest())
                                // The +1 steps over the ad just added: entry 0, interval 2 and
                                // five playlists put ads at 2 and 5, giving p0 p1 A p2 p3 A p4.
                                insertIndex += updatedFrequency + 1
                            }
                        }
                    }

                    updatedPlaylists
                }

                // Ads inside each playlist, at fixed page indexes
                is FixedPagesIndex -> {
                    val frequencyList = marker.indices
                    val adsDescription = adsConfig.describeStoryFrequency()
                    var counter = 0
                    playlists.toMutableList().map { mainPlaylist ->
                        val frequenciesListForPlaylist =
                            mainPlaylist.adInfo?.adsConfigurations?.storyAdsConfigs
                                ?.let { AdsConfigResolver.selectStoriesAd(BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX, it) }
                                ?.marker.let { playlistMarker ->
                                    if (playlistMarker is FixedPagesIndex) {
                                        playlistMarker.indices
                                    } else {
                                        frequencyList
                                    }
                                }

                        // The TreeSet sorts and removes duplicate indices, then the index of the
                        // first unread item is removed.
                        val safeFrequencies = frequenciesListForPlaylist.toCollection(TreeSet<Int>())
                            .filter { it != mainPlaylist.getIndexOfFirstUnreadItem() }
                            .mapIndexed { adIndex, frequency ->
                                if (AdsConfigResolver.createImaAdInfo(mainPlaylist.adInfo) != null) frequency
                                else when (mainPlaylist.adInfo?.type) {
                                    AdInfoType.ADS_AFTER_IN_ORDER -> frequency
                                    AdInfoType.ADS_BEFORE_IN_ORDER -> frequency + adIndex
                                    null -> frequency + adIndex
                                }
                            }

                        val playableItems = mainPlaylist.playables.toMutableList()

                        // Indices at or past the current size are skipped; the size grows with
                        // each insert, so later indices can still fit.
                        safeFrequencies.forEach { frequency ->
                            if (frequency < playableItems.size) {
                                val globalAdsConfig = AdsConfigResolver.createImaAdInfo(mainPlaylist.adInfo)

                                if (globalAdsConfig != null) {
                                    // Each marked page gets a separate deep copy of the ad info.
                                    playableItems[frequency].externalContentToShow = globalAdsConfig.blazeDeepCopy()
                                } else {
                                    val adItem = AdsConfigResolver.createAdItem(
                                        counter,
                                        BlazeAdRequestData(mainPlaylist.adInfo),
                                        adsDescription,
                                        false
                                    )
                                    playableItems.add(frequency, adItem)
                                }
                                // Counts only placed ads and carries across playlists, so ad
                                // numbering keeps going from one playlist to the next.
                                counter += 1
                            }
                        }

                        mainPlaylist.copy(playables = playableItems)
                    }
                }

                is NoAdsMarker -> playlists
            }
        } else {
            playlists
        }

        this.displayedPlaylists = adsPlaylists

        // Renumbers after insertion so index and indexInArray match final positions.
        val newPlaylists = adsPlaylists.mapIndexed { index, blazePlaylist ->
            blazePlaylist.copy().apply {
                this.index = index
                this.playables = this.playables.mapIndexed { itemIndex, blazePlayableModel ->
                    blazePlayableModel.copy().apply {
                        indexInArray = itemIndex
                    }
                }
            }
        }
        this.displayedPlaylists = newPlaylists

        // Placeholders that wait to be loaded stay hidden, as do playlists left empty
        val hiddenPlaylist = newPlaylists.map { playlist ->
            playlist.copy().apply {
                // indexInArray was set before this filter, so values in the shown list skip the
                // positions of hidden placeholders.
                this.playables = this.playables
                    .filter { item -> if (item.type is ItemState.PlaceholderState) !(item.type as ItemState.PlaceholderState).placeholder.shouldHideUntilLoaded else true }
            }
        }.filter { it.playables.isNotEmpty() }

        setPlaylists(hiddenPlaylist)
    }

    fun setPlaylists(playlists: List<BlazePlaylist>) {
        this.playlists = playlists

        // Numbers items across all playlists in order: playlists of 3 and 2 items give 0 to 4;
        // navigate steps by this number to reach neighboring items.
        flatItems = try {
            var index = 0
            playlists.flatMap {
                it.playables.map { item ->
                    item.indexInTotalPlayables = index++
                    item
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
            emptyList()
        }

        // An empty result leaves the previous live data value in place, while playlistsFlow is
        // updated in every case.
        if (flatItems.isNotEmpty()) {
            playlistsLiveData.value = flatItems
        }

        playlistsFlow.value = playlists
    }

    fun setAudioState(isAudioOn: Boolean) {
        applyAudioState(isAudioOn)
        // The comparison reads audioState after applyAudioState has run, and only a differing
        // value is tracked.
        if (isAudioOn != audioState.value) {
            when (val currentItem = currentItem()?.type) {
                is ItemState.StoryPage -> {
                    val pageProps = createStoryPlayerProps(currentItem)
                    val actionName = EventActionName.AUDIO
                    trackStoryEvent(actionName, pageProps)
                    // The interaction event is logged only for pages that carry an interaction.
                    if (currentItem.page.interaction != null) {
                        trackInteractionEvent(actionName, createStoryPlayerInteractionProps(currentItem))
                    }
                }

                is ItemState.AdItem -> {}

                else -> {}
            }
        }
    }

    //endregion

    //region NAVIGATION
    fun navigate(playableNavigation: NavigationDirection) {
        try {
            // Cancels the running collect job before moving to another item.
            collectJob?.cancel()
            val currentPlaylist = getCurrentPlaylist() ?: return
            val currentItem = currentItem() ?: return
            val currentIndexInPlaylist = currentPlaylist.findCurrentIndex()
            when (playableNavigation) {
                NavigationDirection.PREV -> {
                    if (currentIndexInPlaylist == 0)  // if the first destination video in the Playlist
                    {
                        // Found by equality against the shown list, so a playlist absent from it
                        // gives -1 and counts as not first.
                        val indexOfCurrentPlaylist = playlists.indexOf(currentPlaylist)
                        if (indexOfCurrentPlaylist == 0) {
                            // if the first Playlist
                            // replay the video and do not emit any events
                            val playerDriver = playerSession ?: return
                            try {
                                playerDriver.player.seekTo(0L)
                            } catch (e: Throwable) {
                                BlazeSDK.globalThrowableCatcher(e, null)
                            }
                        } else {
                            // if not first Playlist - pass the event to navigate to Playlist
                            navigationEvent.postValue(Pair(false, PageDirection.PREV))
                        }
                    } else {
                        // Not the first page, so the previous flat item is the previous page of
                        // the same playlist.
                        val previousItem = flatItems.getOrNull(currentItem.indexInTotalPlayables - 1)
                        switchToItem(previousItem, EventNavigationDirection.BACKWARD)
                    }
                }

                NavigationDirection.NEXT -> {
                    if (currentIndexInPlaylist == currentPlaylist.playables.size - 1) // if the last destination video in the Playlist
                    {
                        // check if the Playlist is the last one
                        // pass the NEXT event to navigate to Playlist regardless
                        val indexOfCurrentPlaylist = playlists.indexOf(currentPlaylist)

                        val isLastPlaylist = indexOfCurrentPlaylist == playlists.size - 1
                        // A NEXT event is posted even from the last playlist; the Boolean lets the
                        // host tell that case apart.
                        navigationEvent.postValue(Pair(isLastPlaylist, PageDirection.NEXT))
                    } else {
                        val nextItem = flatItems.getOrNull(currentItem.indexInTotalPlayables + 1)
                        switchToItem(nextItem, EventNavigationDirection.FORWARD)
                        // Adjacent items are cached only on forward moves within a playlist.
                        cacheAdjacentItems()
                    }
                }

                else -> {}
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    fun switchToItem(
        item: PlayableItem?,
        direction: EventNavigationDirection,
    ) {
        item ?: return

        try {
            // Re-selecting the current item only prepares its media again, with no exit, start or
            // read tracking.
            if (item == currentItem()) {
                basePrepareMediaFor(item)
            } else {
                val previousItem = currentItem()
                // Page exit is tracked only when an item was already playing.
                val pageWasStarted = previousItem != null
                if (pageWasStarted) {
                    // track Exit Page if the media was started
                    trackPageExit(direction)
                }
                // Compares story ids of StoryPage items; an ad on either side gives a null id, so
                // ad-to-page moves count as different while ad-to-ad moves do not.
                val itemsFromDifferentPlaylists =
                    (previousItem?.type as? ItemState.StoryPage)?.story?.id != (item.type as? ItemState.StoryPage)?.story?.id
                basePrepareMediaFor(item)
                // Runs after media preparation so the prefetch window is built around the new
                // current item.
                prefetchNextItems()
                if (itemsFromDifferentPlaylists) {
                    trackStoryStart()
                }
                trackPageStart()

                // Save the actual playing playable item
                getCurrentPlaylist()?.let { playlist ->
                    currentItem()?.let { playingItem ->
                        playlist.lastPlayingPlayable = playingItem
                        playingItem.isRead = true
                        // The read mark is persisted on an IO coroutine while the in-memory flag
                        // is set at once.
                        safeViewModelScopeIO { markStoryAsRead(item = playingItem) }
                    }
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    fun getCurrentPlaylist(): BlazePlaylist? {
        return playlists.firstOrNull { it.id == selectedPlaylistId }
    }

    fun getCurrentPlaylistIndex(): Int? {
        // Null instead of -1 when no shown playlist has the selected id.
        val index = playlists.indexOfFirst { it.id == selectedPlaylistId }.takeIf { it >= 0 }
        return index
    }
    //endregion

    // region CACHING

    fun cacheAdjacentItems() {
        try {
            // offsets[0] is for the current playlist, offsets[1] for the next, and so on; each
            // says how many items to cache starting at that playlist's current item. Offsets [2,
            // 1] in playlist 0 at item 3 cache items 4 and 5 there and the current item of
            // playlist 1.
            cachingLevel.offsets.forEachIndexed { offsetIndex, offset ->
                val index = getCurrentPlaylistIndex() ?: return
                // This return leaves cacheAdjacentItems entirely, so the first missing playlist
                // stops all further offsets.
                val stories = playlists.getOrNull(index + offsetIndex) ?: return
                var fromIndex = stories.findCurrentIndex()
                // The current item itself is skipped in the current playlist
                if (offsetIndex == 0) fromIndex++
                for (itemIndex in fromIndex until fromIndex + offset) {
                    stories.playables.getOrNull(itemIndex)?.let { story ->
                        cacheItem(story)
                    }
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
    //endregion
}
