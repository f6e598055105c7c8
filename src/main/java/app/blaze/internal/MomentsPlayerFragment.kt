/*
 * Hosts the moments pager player: it copies widget arguments into the view model, builds a player
 * context for layout and insets, and keeps the pager, the player view and the buttons in step with
 * view-model state. onViewCreated must call readArguments before setupFullscreenHelper, because
 * the helper needs the args and player style that the first call stores. Flows and LiveData from
 * the view model drive page jumps, progress binding and updatePlayerUi, which picks a resize mode
 * and a ConstraintSet layout for each item type. onResume and onPause switch visibility and the
 * page-change callback on and off. exitMoments either removes this fragment or finishes the
 * activity.
 */
package app.blaze.internal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.media3.ui.AspectRatioFrameLayout
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode

class MomentsPlayerFragment :
    MomentsPageFragment<FragmentMomentsPlayerBinding>(inflate = MomentsBindingInflater),
    MomentClickListener {

    /**
     * Every use is null-safe; while it is null, list submission and progress binding are skipped
     * and updatePlayerUi returns early.
     */
    var pageAdapter: MomentsPagerAdapter? = null
    /**
     * Set by readArguments; its isFullscreen decides in exitMoments whether to remove the fragment
     * or finish the activity, and setupFullscreenHelper creates no helper while it is null.
     */
    var momentsArgs: MomentsWidgetState? = null
    /**
     * Created in setupFullscreenHelper and cleared in onDestroyView; while it is null,
     * updatePlayerUi passes a null display mode, which applyDisplayMode lays out as 9:16.
     */
    var fullscreenHelper: MomentsPlayerContext? = null
    var viewReady: Boolean = false

    private val viewModel: MomentsPlayerViewModel by viewModels()
    val playerStateObserver = ToggleHandler(this)
    /**
     * Registered in onResume and unregistered in onPause, so page changes are only reported while
     * the fragment is resumed.
     */
    val pageChangeCallback = PagerPageChangeListener(this)

    override val playerViewModel: MomentsPlayerViewModel
        get() = viewModel

    // ===== Fragment Lifecycle =====

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any throwable during setup goes to the global throwable catcher instead of propagating
        // out of the lifecycle call.
        try {
            super.onViewCreated(view, savedInstanceState)

            // A non-null content mode makes readArguments leave the view-model fields as they are
            // instead of seeding them from the arguments.
            val handledContentMode: ContentMode? = parseContentMode(savedInstanceState)

            readArguments(handledContentMode)

            // On a restore where the view model holds no binding, the player closes with APP_CLOSE
            // and skips helper and observer setup.
            if (savedInstanceState != null && viewModel.binding == null) {
                exitMoments(EventExitTrigger.APP_CLOSE)
                return
            }

            // Runs after readArguments because it needs momentsArgs and the view model's
            // playerStyle; if either is null, no helper is made.
            setupFullscreenHelper(view)
            viewModel.contentMode = handledContentMode

            backPressCallback = BackPressHandler(this)

            observeViewModel()
            viewModel.updateFirstTimeSlideState()

            launchWhenStarted { }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            viewModel.isScreenResumed = true
            viewModel.setVisible(true)
            // Paired with the unregister in onPause, so each resume cycle registers the callback
            // once.
            binding?.pager?.registerOnPageChangeCallback(pageChangeCallback)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            viewModel.isScreenResumed = false
            viewModel.setVisible(false)
            binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onDestroyView() {
        // Player resources are released before the view is torn down, and the helper reference is
        // dropped because it wraps the activity and root view.
        viewModel.releaseResources()
        viewReady = false
        fullscreenHelper = null
        super.onDestroyView()
    }

    override fun refreshPlaybackState() {
        try {
            val ctx = context
            // Audio is enabled only when a context exists and the device audio mode reads 0; with
            // no context, audio is disabled.
            viewModel.setAudioEnabled(ctx != null && DeviceUtils.getAudioMode(ctx) == 0)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun handleBackPress() {
        exitMoments(EventExitTrigger.BACK_BUTTON)
    }

    override fun resumePlayback() {
        viewModel.forceResumePlayer()
    }

    override fun pausePlayback() {
        viewModel.forcePausePlayer()
    }

    // ===== Observers =====

    fun observeViewModel() {
        // Collectors run through launchWhenStarted; LiveData observers are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        try {
            launchWhenStarted {
                // Jumps without animation, and only when the index differs from the pager: an
                // emission of 3 while the pager is on 3 makes no call.
                viewModel.currentPageIndex.collect { page ->
                    binding?.pager?.let { pager ->
                        if (pager.currentItem != page) {
                            pager.setCurrentItem(page, false)
                        }
                    }
                }
            }
            launchWhenStarted {
                // Null playables are ignored; each non-null one redraws the player UI, which
                // itself returns early while the pager and view model disagree.
                viewModel.currentPlayableState.collect { playable ->
                    playable?.let { updatePlayerUi(it) }
                }
            }
            launchWhenStarted {
                // Each progress emission rebinds progress for the pager's current item, using 0
                // when there is no binding.
                viewModel.progress.collect {
                    pageAdapter?.bindProgress(getPlayerController(), binding?.pager?.currentItem ?: 0)
                }
            }
            launchWhenStarted {
                viewModel.playbackFinished.collect {
                    // Playback ending is handled like a back press: the playlist closes and the
                    // player exits.
                    handleBackPress()
                }
            }
            launchWhenStarted {
                // Audio follows the device audio mode by the same rule as refreshPlaybackState: 0
                // enables it, and any other value disables it.
                viewModel.audioModeFlow.collect { mode ->
                    viewModel.setAudioEnabled(mode == 0)
                }
            }
            launchWhenStarted {
                viewModel.isFirstTimeSlide.collect { }
            }
            // Each new item list goes to the adapter; nothing is submitted while pageAdapter is
            // null.
            viewModel.pagerItems.observe(viewLifecycleOwner) { items ->
                pageAdapter?.submitList(items)
            }
            viewModel.adPlayerEvent.observe(viewLifecycleOwner) { _ -> }
            viewModel.adCtaEvent.observe(viewLifecycleOwner) { _ -> }
            // Ad clicks pause playback only when the current playable is an ad and the event is
            // OnAdClick; other item types and events are ignored.
            viewModel.adClickEvent.observe(viewLifecycleOwner) { data ->
                if (viewModel.currentPlayableState.value?.type !is AdItem) return@observe
                if (data is AdPlayerEvents.OnAdClick) {
                    pausePlayback()
                }
            }
            viewModel.isPlayableMuted.observe(viewLifecycleOwner, playerStateObserver)
            // If starting these two collectors fails, the failure is reported here, and the
            // collectors and observers started above stay in place.
            try {
                launchWhenStarted {
                    // Restored story actions go to the adapter with this fragment as the click
                    // listener and the pager's current index, or 0 without a binding.
                    viewModel.restoredStoryActions.collect { restored ->
                        pageAdapter?.dispatchRestoredAction(
                            this@MomentsPlayerFragment,
                            binding?.pager?.currentItem ?: 0,
                            restored
                        )
                    }
                }
                launchWhenStarted {
                    viewModel.playbackErrorEvents.collect { }
                }
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Compares the view model's index of the current playable with the pager's item. A playable
     * missing from items maps to null, so it matches only when the pager is also absent. For
     * example, a playable at index 2 with the pager on 2 gives true; with the pager on 1, false.
     */
    fun isCurrentPageMatched(): Boolean {
        val vmItems = viewModel.items
        val currentPlayable = viewModel.currentPlayable()
        val vmCurrentIndex = vmItems.indexOf(currentPlayable).takeIf { it >= 0 }
        val pagerIndex = binding?.pager?.currentItem
        return vmCurrentIndex == pagerIndex
    }

    // ===== Actions & Commands =====

    fun exitMoments(exitTrigger: EventExitTrigger) {
        // The playlist close is reported with the trigger first. A fullscreen player then removes
        // only this fragment, committing with state loss allowed so the removal can still run
        // after state is saved. Otherwise the whole activity is finished, and nothing happens if
        // the fragment is detached.
        viewModel.closePlaylist(exitTrigger)
        if (momentsArgs?.isFullscreen == true) {
            try {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Returns early when there is no binding or adapter, when the list is empty, or when the pager
     * page and the view model's current item differ, so a stale emission does not restyle the
     * wrong page.
     */
    suspend fun updatePlayerUi(playable: PlayableItem) {
        val currentBinding = binding ?: return
        val adapter = pageAdapter ?: return
        val items = adapter.currentList
        if (items.isEmpty()) return
        if (!isCurrentPageMatched()) return

        // Progress is rebound and the item is reported as shown before the player is configured
        // for it.
        pageAdapter?.bindProgress(getPlayerController(), currentBinding.pager.currentItem)
        viewModel.onItemShown(playable)

        configurePlayerFor(playable)

        val playerView = getPlayerController().view

        val type = playable.type
        // Ads fit inside the view, while moments, story pages and placeholders zoom to fill it;
        // this when has no else branch.
        val resizeMode = when (type) {
            is AdItem -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            is MomentState, is StoryPage, is PlaceholderState -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        playerView.resizeMode = resizeMode

        // Apply style
        val playerStyle = viewModel.playerStyle
        val playerDisplayMode = playerStyle?.playerDisplayMode

        // Center crop is kept only for RESIZE_ASPECT_FILL_CENTER_CROP on a non-tablet; a null
        // context counts as a non-tablet.
        val keepCenterCrop = playerDisplayMode == BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP &&
            !(context?.let { DeviceUtils.isTablet(it) } ?: false)

        // Otherwise the mode is null without a helper, 9:16 for ads and tablets, and the helper
        // theme's mode for other items. For example, a moment on a phone uses the theme mode, and
        // the same moment on a tablet uses 9:16.
        val newMode = if (keepCenterCrop) {
            BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP
        } else {
            val helper = fullscreenHelper
            if (helper == null) {
                null
            } else {
                when (type) {
                    is AdItem -> {
                        // Ads always use 9:16 aspect ratio
                        BlazePlayerDisplayMode.FIXED_RATIO_9_16
                    }
                    else -> {
                        // Tablets use 9:16, others the theme's display mode
                        val localContext = helper.activityRef.get()
                        if (localContext != null && DeviceUtils.isTablet(localContext)) {
                            BlazePlayerDisplayMode.FIXED_RATIO_9_16
                        } else {
                            helper.playerTheme.playerDisplayMode
                        }
                    }
                }
            }
        }
        applyDisplayMode(newMode)

        // Close & Exit buttons
        binding?.let { b ->
            val buttons = viewModel.playerStyle
            // exitVisibilityMode is HIDE when the exit button style says visible, and GONE
            // otherwise, including when the style is null.
            val closeBtnVisible = buttons?.buttons?.exit?.isVisible == true
            val exitVisibilityMode =
                if (closeBtnVisible) VisibilityMode.HIDE else VisibilityMode.GONE
            val closeButton = b.blazeMomentsCloseButton
            applyButtonStyle(
                button = closeButton,
                buttonStyle = viewModel.playerStyle?.buttons?.exit,
                shouldShowAboveGradient = playable.shouldShowCloseButton,
                type = type,
                visibilityMode = exitVisibilityMode
            )
            // The close button exits with BACK_BUTTON, the same path as a back press.
            closeButton.setOnClickListener { exitMoments(EventExitTrigger.BACK_BUTTON) }
        }

        // Mute button
        binding?.let { b ->
            val muteBtn = b.blazeMomentsSoundButton
            val buttons = viewModel.playerStyle
            muteBtn.setPlayerButtonUi(
                style = buttons?.buttons?.mute,
                type = playable.type,
            )

            // A missing mute value counts as unmuted, so the sound button is selected whenever
            // sound is on.
            val muted = viewModel.isPlayableMuted.value ?: false
            binding?.blazeMomentsSoundButton?.apply {
                isSelected = !muted
                applyCustomImage(this, viewModel.playerStyle?.buttons?.mute?.customImage)
            }
            // The click only toggles audio in the view model; this listener does not change the
            // button's selected state.
            muteBtn.setOnClickListener {
                viewModel.toggleAudio()
            }
        }
    }

    fun readArguments(contentMode: ContentMode?) {
        val args = arguments ?: return
        // Above API 33 the args come through MomentFragmentArgsReader; otherwise they come from
        // the deprecated untyped getParcelable with a safe cast, so a wrong type yields null and
        // nothing is applied.
        val momentArgs: MomentsWidgetState? =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                MomentFragmentArgsReader.readMomentFragmentArgs(args)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("moment_fragment_args") as? MomentsWidgetState
            }
        if (momentArgs != null) {
            momentsArgs = momentArgs
            val style = momentArgs.style
            style?.let {
                binding?.pager?.setBackgroundColor(it.backgroundColor)
            }
            // View-model fields are seeded only when there is no content mode, and in that case
            // currentIndex restarts at 0.
            if (contentMode == null) {
                // cachingLevel is only overwritten when the args carry one.
                momentArgs.cachingLevel?.let { viewModel.cachingLevel = it }
                viewModel.playlistId = momentArgs.playlistId
                viewModel.contentId = momentArgs.contentId
                viewModel.selectedTrigger = momentArgs.startTrigger
                viewModel.sourceId = momentArgs.sourceId
                viewModel.currentIndex = 0
                viewModel.autoPlay = momentArgs.autoPlay
                viewModel.playerStyle = style
                viewModel.source = momentArgs.source
                viewModel.showPlaylist = momentArgs.showPlaylist
            }
        }
    }

    fun setupFullscreenHelper(view: View) {
        // Without the player style or the args stored by readArguments, no helper is created and
        // fullscreenHelper keeps its previous value.
        val playerStyle = viewModel.playerStyle ?: return
        val args = momentsArgs ?: return
        val helper = MomentsPlayerContext(
            host = requireActivity(),
            rootView = view,
            style = playerStyle,
            isFullscreen = args.isFullscreen
        )
        // Stored before the inset step below, which reads it back.
        fullscreenHelper = helper
        val activityRef = helper.activityRef
        if (activityRef.get() != null && helper.rootViewRef.get() != null) {
            val localContext = activityRef.get()
            if (localContext != null && !DeviceUtils.isTablet(localContext)) {
                helper.playerTheme.playerDisplayMode
                val mode = BlazePlayerDisplayMode.FIXED_RATIO_9_16
            }
        }

        val currentHelper = fullscreenHelper
        if (currentHelper != null) {
            val adjustForInsets = InsetsGuidelineUpdater(this)
            val context = currentHelper.activityRef.get()
            if (context != null && !DeviceUtils.isTablet(context)) {
                currentHelper.playerTheme.playerDisplayMode
                val mode = BlazePlayerDisplayMode.FIXED_RATIO_9_16
            }
            // Insets are applied once right away, using the helper's empty insets.
            adjustForInsets.invoke(currentHelper.emptyInsets)
        }
    }

    fun applyDisplayMode(mode: BlazePlayerDisplayMode?) {
        binding?.apply {
            // Clones the root's current constraints and clears all of playerContainer's
            // constraints before rebuilding them, so no connection from the previous mode remains.
            val set = ConstraintSet()
            set.clone(root)
            val view = playerContainer
            set.clear(view.id)
            when (mode) {
                // Null and FIXED_RATIO_9_16 keep the container at 9:16 between the top and bottom
                // guidelines and across the root's width; a vertical bias of 0 puts any spare
                // height below it.
                null, BlazePlayerDisplayMode.FIXED_RATIO_9_16 -> {
                    set.setDimensionRatio(view.id, "9:16")
                    set.setVerticalBias(view.id, 0f)
                    set.connect(view.id, ConstraintSet.TOP, topGuideline.id, ConstraintSet.TOP)
                    set.connect(view.id, ConstraintSet.START, root.id, ConstraintSet.START)
                    set.connect(view.id, ConstraintSet.END, root.id, ConstraintSet.END)
                    set.connect(view.id, ConstraintSet.BOTTOM, bottomGuideline.id, ConstraintSet.BOTTOM)
                }
                // Center crop pins all four edges to the root and ignores the guidelines.
                BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP -> {
                    set.connect(view.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                    set.connect(view.id, ConstraintSet.START, root.id, ConstraintSet.START)
                    set.connect(view.id, ConstraintSet.END, root.id, ConstraintSet.END)
                    set.connect(view.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
                }
                else -> {}
            }
            set.applyTo(root)
        }
    }

    companion object
}
