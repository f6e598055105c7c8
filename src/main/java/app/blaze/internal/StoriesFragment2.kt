/*
 * Hosts a story player built on a ViewPager2 that is also the view of a BottomSheetBehavior, while
 * playback and content state live in StoriesViewModel. onViewCreated copies StoriesConfig
 * arguments into the view model and then subscribes to the view model's flows and LiveData. Each
 * emission drives UI work such as updateCurrentStory, ad overlays, progress, audio and sharing.
 * onResume and onPause add and remove the pager and bottom-sheet callbacks and set the view
 * model's foreground and visibility flags, so those callbacks only run while the fragment is
 * resumed. Group jumps go through navigateToPage, and the exits in this class go through
 * closeStories, which reports analytics before finishing the activity.
 */
package app.blaze.internal

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import extensions.appContext
import extensions.collectOnViewLifecycle
import extensions.initialPageIndex
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.withIndex

internal class StoriesFragment2 : MomentsPageFragment<FragmentStories2Binding>(
    MomentsPageFragment.StoriesBindingInflater2.instance
), TaggedMarker {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives its view;
     * onDestroyView therefore clears its state explicitly.
     */
    override val viewModel: StoriesViewModel by viewModels()

    /**
     * Assigned in onViewCreated only when the arguments parse as StoriesConfig, otherwise it stays
     * null.
     */
    var storyArgs: StoriesConfig? = null

    private var adapter: StoryListAdapter? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Cleared at the end of navigateToPage whether the jump succeeded or threw.
     */
    private var pendingJump: ReportExitAction? = null

    /**
     * Reset to false when the view is destroyed.
     */
    private var isActive: Boolean = false

    /**
     * Attached to exitLiveData in onViewCreated, bound to the view lifecycle.
     */
    internal val stateObserver = VisibilityChangeHandler(owner = this@StoriesFragment2)

    /**
     * Defaults to SWIPE and is passed as the exit reason when onResume resynchronises the pager
     * with the view model.
     */
    override var exitTrigger: EventExitTrigger = EventExitTrigger.SWIPE

    /**
     * Registered in onResume and unregistered in onPause, so page changes are handled only while
     * the fragment is resumed.
     */
    private val pageChangeCallback = PagerPageChangeCallback(ctx = this@StoriesFragment2)
    /**
     * Added in onResume and removed in onPause, together with the pager callback.
     */
    private val bottomSheetCallback = BottomSheetStateListener(owner = this@StoriesFragment2)

    /**
     * Binds a new playable to the visible page and prepares it. It returns early when there is no
     * binding, the adapter list is empty, or the pager is not on the view model's current playlist
     * index, so a late emission does not rebind some other page.
     */
    suspend fun updateCurrentStory(player: PlayableItem) {
        val localBinding = binding ?: return
        val items = adapter?.currentList.orEmpty()
        if (items.isEmpty() || !isCurrentPageSelected()) {
            return
        }

        // The adapter is updated at the pager's current item before the view model selects the
        // item, so the bound page and playerController refer to the same playable when prepareItem
        // runs.
        adapter?.updatePlayable(localBinding.blazeStoriesViewPager.currentItem, player)
        adapter?.setStoryItem(playerController, localBinding.blazeStoriesViewPager.currentItem)
        viewModel.selectItem(player)
        prepareItem(player)
        // Ads are fitted inside the frame, while stories, moments and placeholders are zoomed to
        // fill it and cropped.
        playerController.view.resizeMode = when (player.type) {
            is AdItem -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            is StoryPage -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            is MomentState -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            is PlaceholderState -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        // Each story update resets the layout to 9:16, replacing any HEIGHT_BASED layout applied
        // earlier.
        applyDisplayMode(BlazePlayerDisplayMode.FIXED_RATIO_9_16)
    }

    override fun pausePlayer() {
        viewModel.forcePausePlayer()
    }

    override fun resumePlayer() {
        viewModel.forceResumePlayer()
    }

    override fun onBackPressed() {
        closeStories(EventExitTrigger.BACK_BUTTON)
    }

    override fun updateConnectivity() {
        try {
            // Mutes exactly when DeviceUtils.getStatus returns 0; with no attached context the
            // comparison is null == 0, which is false, so audio is unmuted. Exceptions go to the
            // SDK's global catcher instead of propagating.
            viewModel.setMuted(context?.let(DeviceUtils::getStatus) == 0)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    override fun onDestroyView() {
        // View-model state is cleared before super.onDestroyView runs.
        viewModel.clearState()
        isActive = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.isForeground = false
        viewModel.setVisible(false)
        binding?.blazeStoriesViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        binding?.blazeStoriesViewPager?.registerOnPageChangeCallback(pageChangeCallback)
        viewModel.isForeground = true
        viewModel.setVisible(true)
        // Marks the player ready again on every resume.
        viewModel.readyStateFlow.value = true

        run {
            binding?.blazeStoriesViewPager?.let { viewPager ->
                val pageIndex = viewModel.getCurrentPlaylistIndex()
                // When the view model's playlist index is known and differs from the pager, the
                // view model follows the pager, not the reverse: pager at 2 and view model at 1
                // leads to navigateToPage(2, exitTrigger).
                if (pageIndex != null && pageIndex != viewPager.currentItem) {
                    navigateToPage(
                        input = viewPager.currentItem,
                        reason = exitTrigger
                    )
                }
            }
        }

        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null restored content mode means the argument block below only sets storyArgs and
        // the background, leaving the view model's fields untouched.
        val displayModeConfig = restoreContentMode(savedInstanceState)
        val storiesArgs = arguments?.let {
            // Above API 33 (TIRAMISU) the arguments come from readStoriesFragmentArgs, otherwise
            // from the deprecated getParcelable under the key storiesFragmentArgs. The as? cast
            // turns any other type into null, which skips the whole block.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU) {
                it.readStoriesFragmentArgs()
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("storiesFragmentArgs")
            }
        } as? StoriesConfig

        if (storiesArgs != null) {

            this.storyArgs = storiesArgs
            val storiesBinding = binding
            val playerStyle = storiesArgs.playerStyle

            storiesBinding?.blazeStoriesViewPager?.run {
                // Uses the style's background colour, or black when the style or its colour is
                // null.
                setBackgroundColor(playerStyle?.backgroundColor ?: Color.BLACK)
            }

            if (displayModeConfig == null) {
                viewModel.entryId = storiesArgs.entryId
                viewModel.broadcasterId = storiesArgs.broadcasterId
                viewModel.contentSourceId = storiesArgs.contentSource
                viewModel.autoPlay = storiesArgs.shouldAutoPlay
                // Optional fields overwrite the view model's values only when present, so absent
                // ones keep whatever the view model already holds.
                storiesArgs.widgetType?.let { widgetType ->
                    viewModel.widgetType = widgetType
                }
                storiesArgs.cachingLevel?.let { cachingLevel ->
                    viewModel.cachingLevel = cachingLevel
                }
                storiesArgs.startTrigger?.let { startTrigger ->
                    viewModel.startTrigger = startTrigger
                }
                storiesArgs.playlistId?.let { playlistId ->
                    viewModel.entryPlaylistId = playlistId
                }
                viewModel.playerStyle = playerStyle
            }
        }

        // After recreation with no entryId in the view model, the fragment closes with APP_CLOSE
        // and returns before any subscription below is made.
        if (savedInstanceState != null && viewModel.entryId == null) {
            closeStories(EventExitTrigger.APP_CLOSE)
            return
        }

        // Set after the early return; the visitedState and pendingStory blocks below read it.
        viewModel.contentMode = displayModeConfig

        binding?.blazeStoriesViewPager?.also { pager ->
            bottomSheetBehavior = BottomSheetBehavior.from(pager)
            bottomSheetBehavior?.run {
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Routes resets through the fragment's resetAdjacentPlayers so the collectors below can
        // call it via playerResetAction.
        playerResetAction = object : PlayerResetAction {
            override fun resetAdjacentPlayers(
                targetIndex: Int,
                keepController: PlayerOrchestrator?,
            ) {
                this@StoriesFragment2.resetAdjacentPlayers(targetIndex, keepController)
            }
        }

        collectOnViewLifecycle {
            viewModel.playerLifecycleEvent.collect {
                // Each event is a pair that is unpacked into handlePlayerEvent.
                handlePlayerEvent(it.first, it.second)
            }
        }
        collectOnViewLifecycle {
            // withIndex separates the first emission (index 0) from later ones, and null items are
            // skipped. An ad arriving first while the pager is off the current playlist index is
            // ignored. A first non-ad, or any later item, goes to updateCurrentStory, which
            // repeats its own page check.
            viewModel.playableState
                .withIndex()
                .collect { (index, item) ->
                val data = item ?: return@collect
                when {
                    index != 0 -> {
                        updateCurrentStory(data)
                        return@collect
                    }

                    !data.isAd -> {
                        updateCurrentStory(data)
                        return@collect
                    }

                    !isCurrentPageSelected() -> {
                        return@collect
                    }

                    else -> {
                        updateCurrentStory(data)
                        return@collect
                    }
                }
            }
        }
        collectOnViewLifecycle {
            // Null indices are skipped, and progress is updated for every index. A change is
            // reported only when the new index is above 0 and a previous page exists. Example:
            // emissions 0 then 3 give updateProgress(0) and lastExitedPage 0, then
            // updateProgress(3), reportPageIndexChanges(0, 3) and lastExitedPage 3.
            viewModel.currentIndex.collect { index ->
                index ?: return@collect
                updateProgress(index)
                if (index > 0) {
                    lastExitedPage?.let { page ->
                        reportPageIndexChanges(page, index)
                    }
                }
                lastExitedPage =
                    index
            }
        }
        collectOnViewLifecycle {
            viewModel.adType.collect { adData ->
                adData ?: return@collect
                // Players around index 0 are reset while playerController is kept, before the ad
                // overlay is shown. The overlay animates only when the ad can be skipped, and it
                // uses the ad's duration and the current media item.
                playerResetAction?.resetAdjacentPlayers(0, playerController)
                showAdOverlay(
                    animate = adData.isSkipAvailable,
                    shouldResume = viewModel.getPlaybackOrDefault(),
                    videoDuration = adData.duration,
                    mediaSource = playerController.player?.currentMediaItem
                )
            }
        }
        collectOnViewLifecycle {
            viewModel.readyState.collect { (target, controller) ->
                if (target == 0 && controller !== playerController) {
                    playerResetAction?.resetAdjacentPlayers(target, controller)
                    showAdOverlay(
                        animate = false,
                        shouldResume = viewModel.getPlaybackOrDefault(),
                        videoDuration = 0L,
                        mediaSource = controller.player?.currentMediaItem
                    )
                }
            }
        }
        collectOnViewLifecycle {
            viewModel.prevEntries.collect { entries ->
                if (entries.isNotEmpty()) {
                    hidePreviousButton()
                }
            }
        }
        collectOnViewLifecycle {
            viewModel.prevReported.collect { reported ->
                if (reported) {
                    // Shows the transition loader once a previous entry has been reported.
                    showTransitionLoader()
                }
            }
        }
        viewModel.storyItemLiveData.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                0 -> {
                    showNoInternet()
                    viewModel.releasePlayer()
                }

                1 -> {
                    hideNoInternet()
                    viewModel.recoverPlayer()
                }
            }
        })
        viewModel.pauseLiveData.observe(viewLifecycleOwner, Observer { setting ->
            when (setting) {
                // Only the two share values act. SHARE shares without a chooser and wraps the
                // share cross-process, while SHARE_CHOOSER shows the chooser.
                SharedPreferenceConfig.NONE -> Unit
                SharedPreferenceConfig.PREV -> Unit
                SharedPreferenceConfig.NEXT -> Unit
                SharedPreferenceConfig.SKIP -> Unit
                SharedPreferenceConfig.CLOSE -> Unit
                SharedPreferenceConfig.SHARE -> {
                    shareCurrentCreative(
                        showChooser = false,
                        wrapInCrossProcess = true
                    )
                }

                SharedPreferenceConfig.SHARE_CHOOSER -> shareCurrentCreative(showChooser = true)
            }
        })
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer { position ->
            when (position.state) {
                1 -> hideContentProgress()
                2 -> showContentProgress()
            }
        })
        viewModel.muteLiveData.observe(viewLifecycleOwner, Observer { muted ->
            when (muted) {
                // MUTE, UNMUTE and RESET map one to one onto the creative's audio controls.
                SharePreferencesQueue.MUTE -> muteCreative()
                SharePreferencesQueue.UNMUTE -> unmuteCreative()
                SharePreferencesQueue.RESET -> resetAudioControl()
            }
        })
        viewModel.exitLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                // PREVIOUS and NEXT map onto prevCreative and skipCreative.
                EventNavigation.PREVIOUS -> prevCreative()
                EventNavigation.NEXT -> skipCreative()
            }
        })

        try {
            collectOnViewLifecycle {
                // The prefetch flow is collected only for its side effects, and its values are
                // discarded.
                viewModel.prefetchController.observeAndWarm()
                    .collect { }
            }

            collectOnViewLifecycle {
                // viewState is turned into a StateFlow scoped to the collecting coroutine.
                viewModel.viewState.stateIn(this)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }

        // Moves the first-time slide state forward each time the view is created; HideSlideEvent
        // is terminal.
        viewModel.visitedState.apply {
            value = when (value) {
                SlideStateUnset -> {
                    // Reads a Gson-encoded Boolean from the prod or non-prod preferences file; a
                    // missing key or failed read counts as not visited.
                    val visited = try {
                        val prefsName = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        val prefs = appContext?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        val json = prefs?.getString("shared_preferences_story_player_visited", "")
                        Gson().fromJson(json, Boolean::class.javaObjectType)
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher(e, null)
                        null
                    } ?: false
                    try {
                        val prefsName = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        val prefs = appContext?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        // Writes true right after reading, so a later pass from the unset state
                        // sees the player as visited.
                        prefs?.edit()
                            ?.putString("shared_preferences_story_player_visited", Gson().toJson(true) ?: "")
                            ?.apply()
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher(e, null)
                    }
                    // The slide is shown only on a first visit whose player style asks for it.
                    if (!visited && viewModel.playerStyle?.firstTimeSlide?.show == true) {
                        RepeatOnResumedCoroutine
                    } else {
                        HideSlideEvent
                    }
                }

                RepeatOnResumedCoroutine -> {
                    // A slide already showing stays only in CONTINUE_FROM_HOME_DO_NOT_LOOP mode;
                    // CONTINUE_FROM_HOME or no mode hides it.
                    when (viewModel.contentMode) {
                        ContentMode.CONTINUE_FROM_HOME_DO_NOT_LOOP -> RepeatOnResumedCoroutine
                        ContentMode.CONTINUE_FROM_HOME -> HideSlideEvent
                        null -> HideSlideEvent
                    }
                }

                HideSlideEvent -> HideSlideEvent
            }
        }

        collectOnViewLifecycle {
            // contentMode is checked once, when the collector starts, so pendingStory is collected
            // only in CONTINUE_FROM_HOME mode.
            if (viewModel.contentMode == ContentMode.CONTINUE_FROM_HOME) {
                viewModel.pendingStory.collect { item ->
                    if (item != null) {
                        updateCurrentStory(item)
                    }
                }
            }
        }
    }

    /**
     * Jumps to the group at index input of storyGroups. Any exception, including an out-of-range
     * input, goes to the global catcher, and pendingJump is cleared either way.
     */
    fun navigateToPage(input: Int, reason: EventExitTrigger) {
        try {
            val groupId = viewModel.storyGroups[input].id
            // STORY_EXIT is reported only when a current group exists, the target group differs,
            // and a story page (not an ad) is playing.
            if (viewModel.getCurrentGroup() != null && groupId != viewModel.currentGroupId) {
                val type = viewModel.getCurrentPlayableStory()?.type
                if (type is StoryPage) {
                    val story = viewModel.createStoryPlayerProps(type, exitTrigger = reason)
                    viewModel.trackStoryEvent(EventActionName.STORY_EXIT, story)
                }
            }
            viewModel.currentGroupId = groupId
            viewModel.entryPlaylistId = groupId
            // Number of pages in all groups before the selected one.
            var offset = 0
            for (index in 0 until input) {
                // Example: group sizes 3, 2, 4 and input 2 give an offset of 5.
                offset += viewModel.storyGroups[index].pages.size
            }
            val group = viewModel.getCurrentGroup()
            val pageIndex = group?.let {
                // With nothing playing, the group's initial page is used, otherwise its current
                // page. Continuing the example, a current page of 1 selects playables[6].
                if (viewModel.getCurrentPlayableStory() == null) initialPageIndex(it) else it.currentPageIndex()
            }
            // The group change and playback reset happen before the lookup and navigation below.
            viewModel.onGroupChanged()
            viewModel.resetCurrentPlayback()
            // getOrNull skips navigation when the computed index is past the end of playables.
            val item = viewModel.playables.getOrNull(offset + (pageIndex ?: 0))
            if (item != null) {
                val currentIndex = viewModel.getCurrentPlaylistIndex()
                viewModel.navigateTo(
                    item,
                    if (input < (currentIndex ?: -1)) EventNavigationDirection.BACKWARD
                    else EventNavigationDirection.FORWARD
                )
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
        pendingJump = null
    }

    /**
     * Reports a carousel close and, for a story page only, STORY_EXIT with the given trigger. A
     * failure in this reporting is caught, so the activity is still finished.
     */
    fun closeStories(input: EventExitTrigger) {
        try {
            viewModel.reportCarouselExit(EventNavigationDirection.CLOSE)
            val type = viewModel.getCurrentPlayableStory()?.type
            if (type is StoryPage) {
                val story = viewModel.createStoryPlayerProps(type, exitTrigger = input)
                viewModel.trackStoryEvent(EventActionName.STORY_EXIT, story)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
        activity?.finish()
    }

    /**
     * Rebuilds the player container's constraints from a clone of the root's current set, clearing
     * the old ones and pinning all four sides to the root.
     */
    fun applyDisplayMode(mode: BlazePlayerDisplayMode?) {
        val bnd = binding ?: return
        val cs = ConstraintSet()
        val root = bnd.rootLayout
        cs.clone(root)
        val pc = bnd.playerContainer
        cs.clear(pc.id)
        when (mode) {
            BlazePlayerDisplayMode.HEIGHT_BASED -> {
                cs.connect(pc.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                cs.connect(pc.id, ConstraintSet.START, root.id, ConstraintSet.START)
                cs.connect(pc.id, ConstraintSet.END, root.id, ConstraintSet.END)
                cs.connect(pc.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
            }

            // Null is treated like FIXED_RATIO_9_16. A vertical bias of 0 keeps the 9:16 box at
            // the top, so spare height ends up below it.
            BlazePlayerDisplayMode.FIXED_RATIO_9_16, null -> {
                cs.setDimensionRatio(pc.id, "9:16")
                cs.setVerticalBias(pc.id, 0f)
                cs.connect(pc.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                cs.connect(pc.id, ConstraintSet.START, root.id, ConstraintSet.START)
                cs.connect(pc.id, ConstraintSet.END, root.id, ConstraintSet.END)
                cs.connect(pc.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
            }
        }
        cs.applyTo(root)
    }

    /**
     * True when the view model's playlist index equals the pager's item, including the case where
     * both are null.
     */
    fun isCurrentPageSelected(): Boolean =
        viewModel.getCurrentPlaylistIndex() == binding?.blazeStoriesViewPager?.currentItem

    /**
     * While the pager is idle, reports a pause followed by a resume for the current story or ad.
     */
    fun togglePlayback() {
        // Nothing happens unless the pager is idle, playback is IDLE and no exit is pending.
        val pager = binding?.blazeStoriesViewPager ?: return
        if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            if (viewModel.playbackState == PlaybackState.IDLE && viewModel.pendingExit.value == null) {
                // Readiness and visibility go false for the pause events and back to true before
                // the play events.
                viewModel.readyStateFlow.value = false
                viewModel.setVisible(false)
                val pausedType = viewModel.getCurrentPlayableStory()?.type
                val adTracker = viewModel.adTracker
                when (pausedType) {
                    is StoryPage -> {
                        val method = PlaybackActionMethod.PRESS
                        val story = viewModel.createStoryPlayerProps(pausedType, playbackActionMethod = method)
                        val name = EventActionName.PLAYBACK_PAUSE
                        viewModel.trackStoryEvent(name, story)
                        // Interaction events are sent alongside the story event only when the
                        // page's content has an interaction.
                        if (pausedType.content.interaction != null) {
                            viewModel.trackInteractionEvent(name, viewModel.createInteractionProps(pausedType, method))
                        }
                    }

                    is AdItem -> {
                        // For ads, the ad tracker is paused and resumed in step with the
                        // AD_PLAYBACK_PAUSE and AD_PLAYBACK_PLAY events.
                        adTracker.pause()
                        val ad = viewModel.createStoryPlayerAdProps(
                            pausedType,
                            playbackActionMethod = PlaybackActionMethod.PRESS
                        )
                        viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PAUSE, ad)
                    }

                    else -> Unit
                }
                viewModel.readyStateFlow.value = true
                viewModel.setVisible(true)
                // The type is read again after resuming, so the play event describes whatever
                // playable is current at that moment.
                when (val resumedType = viewModel.getCurrentPlayableStory()?.type) {
                    is StoryPage -> {
                        val method = PlaybackActionMethod.RELEASE
                        val story = viewModel.createStoryPlayerProps(resumedType, playbackActionMethod = method)
                        val name = EventActionName.PLAYBACK_PLAY
                        viewModel.trackStoryEvent(name, story)
                        if (resumedType.content.interaction != null) {
                            viewModel.trackInteractionEvent(name, viewModel.createInteractionProps(resumedType, method))
                        }
                    }

                    is AdItem -> {
                        adTracker.resume()
                        val ad = viewModel.createStoryPlayerAdProps(
                            resumedType,
                            playbackActionMethod = PlaybackActionMethod.RELEASE
                        )
                        viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PLAY, ad)
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object
}
