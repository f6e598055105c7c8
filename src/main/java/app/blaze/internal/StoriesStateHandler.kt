/*
 * Reacts to stories screen states on the fragment passed as viewModel: nothing for None, showing a
 * first-time slide, or hiding it and setting up the stories pager, player and ads. The hide branch
 * runs in order: it hides the slide and flags the window, configures the pager and adapter,
 * creates and attaches a player session if none exists, then publishes cached ads or starts an ad
 * load. Most steps catch their own throwables and hand them to the SDK's global catcher, so one
 * failure does not stop the later steps.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode

internal class StoriesStateHandler(private val viewModel: MomentsFragment) {
    suspend fun handle(state: StoriesState) {
        when (state) {
            StoriesState.None -> {
            }
            StoriesState.ShowFirstTimeSlide -> {
                try {
                    val args =
                        FirstTimeSlideFragmentArgs(viewModel.storyArgs?.style?.firstTimeSlide)
                    // Nothing happens when the binding is null. The slide receives the style's
                    // first-time slide settings, which may be null.
                    viewModel.storiesBinding?.let {
                        with(it) {
                            val firstTimeSlideFragment =
                                this.firstTimeSlideView
                            val display = this.root.context

                            // Tablets get a fixed 9:16 frame while phones fill and center-crop.
                            // The mode is applied before the slide is made visible.
                            val displayMode = if (display.isTablet())
                                BlazePlayerDisplayMode.FIXED_RATIO_9_16
                            else
                                BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP

                            viewModel.applyDisplayMode(displayMode)

                            firstTimeSlideFragment.setArgs(args)
                            firstTimeSlideFragment.visible()
                            // A tap on the slide's call to action goes to a ViewModelStateResetter
                            // built on the same fragment.
                            firstTimeSlideFragment.setOnFirstTimeSlideCtaClicked(
                                ViewModelStateResetter(
                                    viewModel
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher.invoke(e, null)
                }
            }
            StoriesState.HideFirstTimeSlide -> {
                viewModel.storiesBinding?.firstTimeSlideView?.visibility = View.GONE
                viewModel.setPlayerType(BlazePlayerType.STORIES)
                // The keep-screen-on flag is added only when the fragment has an activity with a
                // window.
                viewModel.activity?.window?.addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );

                with(viewModel.viewModel) {
                    // The inner view model receives the fragment's player factory before the
                    // session creation below reads it.
                    playerFactory = viewModel.playerFactory
                    try {
                        viewModel.storiesBinding?.let {
                            with(it) {
                                storiesViewPager.let { viewPager ->
                                    (viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                                        try {
                                            // Nested scrolling and overscroll glow are turned off
                                            // on the pager's inner list. A failure here is caught
                                            // locally, so adapter setup still runs.
                                            recyclerView.isNestedScrollingEnabled = false

                                            recyclerView.overScrollMode =
                                                RecyclerView.OVER_SCROLL_NEVER
                                        } catch (e: Throwable) {
                                            BlazeSDK.globalThrowableCatcher.invoke(e, null)
                                        }
                                    }
                                    // A player view holder is created only while the fragment
                                    // still has a view with a context.
                                    viewModel.view?.context?.let { context ->
                                        MomentsConstants()
                                        val inflater = LayoutInflater.from(context)
                                        viewModel.playerViewHolder = PlayerViewHolder(inflater)
                                    }

                                    // A new adapter with the story style is built each time this
                                    // state is handled, stored on the fragment, then set on the
                                    // pager.
                                    viewModel.adapter =
                                        StoryListAdapter(
                                            viewModel,
                                            viewModel.storyArgs?.style
                                        )
                                    viewPager.adapter = viewModel.adapter
                                    // One page is kept alive on each side of the current one, and
                                    // the pager starts invisible.
                                    viewPager.offscreenPageLimit = 1
                                    viewPager.visibility = View.INVISIBLE
                                    // After the depth transformer is set, a horizontal swipe
                                    // helper is attached to the inner list when it is a
                                    // RecyclerView. It notifies a PlayerExitListener once a drag
                                    // passes 60 pixels and the finger lifts.
                                    viewPager.setPageTransformer(DepthPageTransformer())

                                    (viewPager.getChildAt(0) as? RecyclerView)?.let { feedView ->
                                        RecyclerSwipeHelper.attach(
                                            feedView = feedView,
                                            orientation = Orientation.HORIZONTAL,
                                            triggerPx = 60,
                                            behavior = SwipeCompletionTrigger.AFTER_USER_LIFTS_FINGER,
                                            listener = PlayerExitListener(viewModel)
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher.invoke(e, null)
                    }
                    viewModel.storiesBinding?.let {
                        // Player setup runs only when the binding exists and no session is present
                        // yet, so handling this state again keeps an existing player.
                        if (viewModel.viewModel.playerSession == null) {
                            // dm is true only for ROTATION_0. A null context or any other
                            // rotation, such as ROTATION_90, gives false.
                            val dm = viewModel.context?.let {
                                val rotation = getRotation(it)
                                when (rotation) {
                                    Surface.ROTATION_0 -> true
                                    else -> false
                                }
                            } == true

                            try {
                                if (playerSession == null)
                                    playerSession = playerFactory?.createPlayer(
                                        Config(isLooping = false)
                                    )

                                // In rotation zero, playback is forced on. Otherwise the stored
                                // flag decides, and a null flag value also enables playback.
                                val playbackEnabled = if (dm) true else playbackFlag.value
                                setPlaybackEnabled(playbackEnabled ?: true)
                            } catch (e: Throwable) {
                                BlazeSDK.globalThrowableCatcher.invoke(e, null)
                            }

                            // If the factory was null or creation threw, there is no session, so
                            // the controller is released instead of attached.
                            viewModel.playerController.run {
                                playerSession?.let {
                                    setListener(it)
                                } ?: release()
                            }
                        }
                    }
                    viewModel.storyArgs?.let { storyArgs ->
                        val adsTargetId = storyArgs.adsTargetId
                        val adsTargetLabel = storyArgs.adsTargetLabel
                        val storiesAdsConfigType: BlazeStoriesAdsConfigType = storyArgs.storiesAdsConfigType
                        // Ads already loaded: publish them again instead of requesting new ones
                        if (adsSourceType != null && cachedAds() != null) {
                            publishAds(cachedAds(), true, true)
                        } else {
                            // Without cached ads, the targeted flag chooses between a targeted
                            // load, which uses the story's target id and label, and a plain load.
                            // Both run through safeViewModelScopeIO with the stories ads config
                            // type.
                            val useTargetedAds = storyArgs.useTargetedAds
                            try {
                                if (useTargetedAds) {
                                    safeViewModelScopeIO {
                                        loadTargetedAds(adsTargetId, adsTargetLabel, storiesAdsConfigType)
                                    }
                                } else {
                                    safeViewModelScopeIO {
                                        loadAds(storiesAdsConfigType)
                                    }
                                }
                            } catch (e: Throwable) {
                                BlazeSDK.globalThrowableCatcher.invoke(e, null)
                            }
                        }
                    }

                }
            }
        }
    }
}
