/*
 * Drives the moments player fragment from posted state values through a suspending callback that
 * returns without suspending. The first-time slide state sizes, configures and shows the slide,
 * and its button posts a reset action to the fragment's state machine. Closing the slide hides it,
 * keeps the screen on, and wires the player factory, adapter, pager and swipe handling. It then
 * creates a looping player session and either replays the loaded playlist or starts a content
 * fetch. Each of those stages has its own try block that reports to the SDK's global catcher, so a
 * failing stage does not skip the later ones.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import kotlin.coroutines.Continuation

/**
 * Reacts to a moments player state: shows the first-time slide, or sets up the pager
 * and the player and starts loading the content.
 */
class MomentsStateHandler(
    val fragment: MomentsPlayerFragment
) : Function2<DefaultCtorBase, Continuation<Unit>, Any?> {

    override fun invoke(state: DefaultCtorBase, continuation: Continuation<Unit>): Any? {
        // States other than the three listed match no branch and are ignored.
        when (state) {

            MomentsIdle -> {

            }

            ShowFirstSlide -> {
                try {
                    val momentsArgs = fragment.momentsArgs
                    // A missing args object or style leaves the slide style null in the fragment
                    // args.
                    val firstTimeSlideStyle = momentsArgs?.style?.firstTimeSlide
                    val fragmentArgs = FirstTimeSlideFragmentArgs(firstTimeSlideStyle)
                    val binding = fragment.binding
                    // With no bound view the slide is not shown, and nothing else in this branch
                    // runs.
                    if (binding != null) {
                        val firstTimeSlideView = binding.firstTimeSlideView
                        val context = binding.root.context

                        // On a tablet the slide gets a fixed 9:16 frame; on other devices the
                        // content fills the view, center-cropped.
                        val contentDisplayMode = if (context.isTablet()) {
                            BlazePlayerDisplayMode.FIXED_RATIO_9_16
                        } else {
                            BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP
                        }

                        fragment.applyDisplayMode(contentDisplayMode)
                        firstTimeSlideView.setup(fragmentArgs)
                        firstTimeSlideView.show()
                        // The call-to-action only posts a ResetStateAction to the state machine;
                        // hiding the slide happens when CloseFirstSlide arrives later.
                        firstTimeSlideView.setOnFirstTimeSlideCtaClicked {
                            fragment.momentsMachine.post(ResetStateAction(fragment))
                        }
                    }
                } catch (t: Throwable) {
                    BlazeSDK.globalThrowableCatcher(t, null)
                }
            }

            CloseFirstSlide -> {

                val binding = fragment.binding
                if (binding != null) {
                    // GONE removes the slide from layout, not just from sight.
                    binding.firstTimeSlideView?.visibility = View.GONE
                }

                fragment.setPlayerType(BlazePlayerType.MOMENTS)

                val window = fragment.activity?.window
                // A fragment with no activity skips the keep-screen-on flag.
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                val viewModel = fragment.playerViewModel

                // The factory is copied into the view model first, because player creation below
                // reads viewModel.playerFactory.
                try {
                    val playerFactory = fragment.playerFactory
                    // initialize player factory
                    viewModel.playerFactory = playerFactory
                } catch (t: Throwable) {
                    BlazeSDK.globalThrowableCatcher(t, null)
                }

                try {
                    val binding = fragment.binding
                    if (binding != null) {
                        val viewPager = binding.blazeMomentsViewPager

                        // The player view holder is made only when the fragment's view exists; the
                        // adapter is built either way.
                        val context = fragment.view?.context
                        if (context != null) {
                            PlayerViewAllocEngine()
                            val inflater = LayoutInflater.from(context)
                            fragment.playerViewHolder = PlayerViewHolder2(inflater)
                        }

                        val playerStyle = viewModel.playerStyle
                        val fullscreenHelper = fragment.fullscreenHelper

                        // The adapter is stored on the fragment and set on the pager. The pager
                        // starts INVISIBLE and keeps one page offscreen.
                        MomentsAdapter(
                            fragment,
                            playerStyle,
                            fullscreenHelper
                        ).also { fragment.pageAdapter = it }.also {
                            viewPager.adapter = it
                            viewPager.visibility = View.INVISIBLE
                            viewPager.offscreenPageLimit = 1
                            viewPager.setPageTransformer(NoOpPageTransformer())
                        }

                        // Attach the swipe listener unless the widget is in preview mode
                        val args = fragment.momentsArgs
                        // Null args count like preview mode, so no swipe listener is attached.
                        if (args != null && !args.isPreviewMode) {
                            val listener = MomentsSwipeListener(fragment)
                            // If the pager's first child is missing or not a RecyclerView, as?
                            // yields null and no swipe helper is attached.
                            binding.blazeMomentsViewPager.getChildAt(0)
                                 ?.let { it as? RecyclerView }
                                 ?.apply {
                                    // Swipes are vertical, use a touch slop of 60, and fire only
                                    // after the finger lifts.
                                    RecyclerSwipeHelper.attach(
                                         rv = this,
                                         orientation = Orientation.VERTICAL,
                                         touchSlop = 60,
                                         activationTrigger = SwipeCompletionTrigger.AFTER_USER_LIFTS_FINGER,
                                         listener = listener
                                     )
                                }
                        }
                    }
                } catch (t: Throwable) {
                    BlazeSDK.globalThrowableCatcher(t, null)
                }

                // Create the player if the view is bound and no player session exists yet
                if (fragment.binding != null && viewModel.playerSession == null) {
                    val context = fragment.context
                    // Without a context there is no forced mute.
                    val shouldMute = if (context != null) {
                        (DeviceUtils.checkPlayServices(context) == 0)
                    } else false

                    try {
                        val isLooping = true
                        // The session is checked again inside the try, so an existing session is
                        // never replaced.
                        if (viewModel.playerSession == null) {
                            val newCfg = Config(loopVideos = isLooping)
                            // If the factory could not be set above, the safe call leaves the
                            // session null.
                            viewModel.playerSession = viewModel.playerFactory?.createPlayer(newCfg)
                        }
                        // A check result of 0 forces mute; otherwise the stored muted state is
                        // used, and an unset state counts as muted.
                        val mutedVal = if (shouldMute) {
                            true
                        } else {
                            viewModel.mutedState.value ?: true
                        }
                        viewModel.setMuted(mutedVal)
                    } catch (t: Throwable) {
                        BlazeSDK.globalThrowableCatcher(t, null)
                    }
                    // With a session the controller listens to it; with none, because the factory
                    // is missing or creation failed, the controller is released.
                    val player = viewModel.playerSession
                    if (player != null) {
                        fragment.playerController.setListener(player)
                    } else {
                        fragment.playerController.release()
                    }
                }

                // Play the current playlist if one is loaded, otherwise start loading the content
                val adsConfigType = fragment.momentsArgs?.momentsAdsConfigType
                    ?: BlazeMomentsAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG

                // Resuming needs both a content mode and a current playlist. Playback starts once
                // loaded, and moves to the second item if the first is current.
                if (viewModel.contentMode != null && viewModel.currentPlaylist() != null) {
                    viewModel.playPlaylist(
                        viewModel.currentPlaylist(),
                        playAfterLoad = true,
                        moveTo2ndItemIfIsCurrentFirst = true
                    )
                } else {
                    try {
                        // Playlist sources fetch ads using the source id and current moment id;
                        // other sources load moments. Both run in the view model's IO scope with
                        // the args' ads config type, or FIRST_AVAILABLE_ADS_CONFIG by default.
                        if (viewModel.isSourcePlaylist) {
                            val sourceId = viewModel.sourceId
                            val momentId = viewModel.currentMomentId()
                            viewModel.safeViewModelScopeIO(
                                block = FetchAdsCoroutine(sourceId, viewModel, momentId, adsConfigType)
                            )
                        } else {
                            viewModel.safeViewModelScopeIO(
                                block = LoadMomentsCoroutine(viewModel, adsConfigType)
                            )
                        }
                    } catch (t: Throwable) {
                        BlazeSDK.globalThrowableCatcher(t, null)
                    }
                }
            }
        }
        // Returning Unit directly completes the suspending call without suspending.
        return Unit
    }
}
