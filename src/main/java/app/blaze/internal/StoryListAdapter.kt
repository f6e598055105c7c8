package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import extensions.fadeIn
import extensions.fadeOut
import extensions.findPlayableAction
import extensions.isPlayableActionEnabled
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adapter that displays one story playlist per item.
 *
 * It binds playlists to story views and forwards progress, visibility and
 * playback updates to the view holder at a given position.
 *
 * @param listener Passed to every created [StoryViewHolder].
 * @param style Optional player style applied to the item views.
 */
internal class StoryListAdapter(
    val listener: DragListenerHost,
    val style: BlazeStoryPlayerStyle?
) : ListAdapter<BlazePlaylist, RecyclerView.ViewHolder>(PlaylistDiffCallback) {

    /**
     * This is non-null only between attach and detach. While it is null, every position-based
     * update silently does nothing.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoryBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.blaze_layout_item_story, parent, false)
        )

        style?.headerGradient?.let { gradient ->
            if (gradient.isVisible) {
                // The start colour is repeated so two of the three gradient stops use it.
                binding.blazeStoryHeaderGradient.applyGradient(
                    listOf(gradient.startColor, gradient.startColor, gradient.endColor)
                )
            }
        }

        return StoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast assumes every holder is a StoryViewHolder created in onCreateViewHolder.
        val storyHolder = holder as StoryViewHolder
        val playlist = getItem(position)
        val playerStyle = this.style
        val binding = storyHolder.binding
        try {
            storyHolder.playlist = playlist
            storyHolder.playerStyle = playerStyle
            binding.blazePreviewImage.show()
            // currentIndex() must lie within items. Otherwise the throw skips the rest of the
            // binding and is reported below.
            val playable = playlist.items[playlist.currentIndex()]
            if (playerStyle != null) {
                val titleView = binding.blazeStoryTitle
                val title = playerStyle.title
                titleView.textSize = title.textSize
                titleView.setTextColor(title.textColor)
                titleView.setTypefaceFromResource(title.fontResId)
            }
            storyHolder.bindTitle(playlist.title)

            val touchListener = storyHolder.touchListener
            binding.blazeStoryPrevArea.setOnTouchListener(touchListener)
            binding.blazeStoryNextArea.setOnTouchListener(touchListener)

            val muteButton = binding.blazeStoryMuteButton
            // Selected means not muted, so the selection state is the inverse of isMuted.
            muteButton.isSelected = !StoryViewHolder.isMuted
            muteButton.applyCustomImageStates(playerStyle?.buttons?.mute?.customImage)

            if (findPlayableAction(playable) != null && isPlayableActionEnabled()) {
                // The action click listener is set only when the playable has an action and
                // actions are enabled.
                binding.blazeStoryActionArea.setOnClickListener(PlayableActionClickListener(storyHolder, 0))
            }
            storyHolder.bindItem(playable, true)
            muteButton.setOnClickListener(MuteClickListener(storyHolder, 0))
            storyHolder.refreshViews()

            // On large screens the guideline is moved to the middle of the item
            if (isLargeScreen(binding.root.context)) {
                val params = binding.blazeStoryGuideline.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    // The guideline is placed at half of the item's extent.
                    params.guidePercent = 0.5f
                }
            }
        } catch (t: Throwable) {
            // Any bind failure is reported to the global catcher instead of propagating into the
            // RecyclerView layout pass.
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Awaits the ViewHolder at the given position, waiting for layout passes while it is not available yet.
     * @param position The adapter position
     * @return StoryViewHolder if found, null otherwise
     */
    suspend fun awaitViewHolder(position: Int): StoryViewHolder? {
        try {
            var holder = recyclerView?.findViewHolderForAdapterPosition(position) as? StoryViewHolder

            // Cancellation is checked before each wait and also ends a wait in progress, which
            // then removes its layout listener.
            while (coroutineContext.isActive && holder == null) {
                // The recyclerView field is cleared on detach, so a detached adapter gives up
                // instead of waiting for a layout that may never come.
                val rv = recyclerView ?: return null

                suspendCancellableCoroutine<Unit> { continuation ->
                    val layoutListener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself before resuming, so it fires once per
                            // wait and the continuation is never resumed twice.
                            v.removeOnLayoutChangeListener(this)
                            continuation.resume(Unit)
                        }
                    }
                    rv.addOnLayoutChangeListener(layoutListener)
                    continuation.invokeOnCancellation {
                        rv.post { rv.removeOnLayoutChangeListener(layoutListener) }
                    }
                }

                // The list may have been detached during the wait. A null holder here loops back,
                // and the null check on recyclerView then returns null.
                holder = recyclerView?.findViewHolderForAdapterPosition(position) as? StoryViewHolder
            }

            return holder
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
            return null
        }
    }

    /**
     * Updates progress for the specified position and resets it for the neighbouring positions.
     * @param position The adapter position of the story to update
     * @param progress The current progress
     * @param duration The total duration
     */
    suspend fun updateProgress(position: Int, progress: Long, duration: Long) {
        try {
            awaitViewHolder(position)?.let { holder ->
                val progressBar = holder.binding.storyProgressBar
                // With no current item, segment 0 is the one updated.
                val currentIndex = holder.currentItem?.index ?: 0
                try {
                    progressBar.currentSegmentIndex = currentIndex
                    // An index outside the segments list throws here. The inner catch reports it
                    // so the neighbouring resets below still run.
                    progressBar.segments[currentIndex].setProgress(progress, duration)
                } catch (t: Throwable) {
                    BlazeSDK.globalThrowableCatcher.invoke(t, null)
                }
            }
            // Neighbours get (0, 0) so a page swiped back into view starts with an empty bar.
            // Position 0 has no previous page.
            if (position > 0) {
                awaitViewHolder(position - 1)?.let { holder ->
                    val progressBar = holder.binding.storyProgressBar
                    val currentIndex = holder.currentItem?.index ?: 0
                    try {
                        progressBar.currentSegmentIndex = currentIndex
                        progressBar.segments[currentIndex].setProgress(0L, 0L)
                    } catch (t: Throwable) {
                        BlazeSDK.globalThrowableCatcher.invoke(t, null)
                    }
                }
            }
            // This bounds check skips the last page. For example, with 5 playlists and position 4
            // there is no next page to reset.
            if (position < currentList.size - 1) {
                awaitViewHolder(position + 1)?.let { holder ->
                    val progressBar = holder.binding.storyProgressBar
                    val currentIndex = holder.currentItem?.index ?: 0
                    try {
                        progressBar.currentSegmentIndex = currentIndex
                        progressBar.segments[currentIndex].setProgress(0L, 0L)
                    } catch (t: Throwable) {
                        BlazeSDK.globalThrowableCatcher.invoke(t, null)
                    }
                }
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Sets visibility of the progress bar for the specified position.
     * @param position The adapter position of the story
     * @param isVisible Whether the progress bar should be visible
     */
    suspend fun setProgressBarVisible(position: Int, isVisible: Boolean) {
        try {
            // GONE also removes the bar's space from the layout.
            awaitViewHolder(position)?.let { holder ->
                holder.binding.blazeStoriesProgressbar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Updates a playable item for the specified position.
     * @param position The adapter position of the story to update
     * @param playable The new playable item to bind
     */
    suspend fun updatePlayable(position: Int, playable: PlayableItem) {
        try {
            awaitViewHolder(position)?.let { holder ->
                if (holder.currentItem?.itemId != playable.itemId) {
                    // A full rebind is requested only when there was no item before or the slide
                    // count changed. Otherwise the existing slide layout is reused.
                    val isNewPlayableWithNewData = holder.currentItem == null || holder.countSlides(playable) != holder.countSlides(holder.currentItem!!)
                    holder.bindItem(playable, isNewPlayableWithNewData)
                }
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Sets a player controller to the specified story position.
     * @param playerController The player controller to attach
     * @param position The adapter position of the story
     */
    suspend fun setStoryItem(playerController: PlayerController, position: Int) {
        try {
            awaitViewHolder(position)?.attachPlayerView(playerController)
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Stops the animation of the holder's interaction view and makes it invisible.
     * @param position The adapter position of the story
     */
    suspend fun hideProgressBar(position: Int) {
        try {
            awaitViewHolder(position)?.let { holder ->
                holder.interactionView.clearAnimation()
                // INVISIBLE keeps the view's layout space, unlike GONE.
                holder.interactionView.visibility = View.INVISIBLE
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Applies the muted state to the story at the given position and to its neighbours.
     * @param position The primary adapter position (applies to previous and next too)
     * @param muted Whether audio is muted
     */
    suspend fun updateProgressStates(position: Int, muted: Boolean) {
        try {
            // Neighbours get the same muted state so an adjacent page already matches when it is
            // swiped into view.
            awaitViewHolder(position)?.setMuted(muted)

            if (position > 0) {
                awaitViewHolder(position - 1)?.setMuted(muted)
            }

            if (position < currentList.size - 1) {
                awaitViewHolder(position + 1)?.setMuted(muted)
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Hides the preview image for the specified position.
     * @param position The adapter position of the story to hide preview image for
     */
    suspend fun hidePreviewImage(position: Int) {
        try {
            awaitViewHolder(position)?.let { holder ->
                holder.binding.blazePreviewImage.hide()
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Animates header, CTA, banner ad overlays and navigation areas together based on pause/resume state.
     * For paused state: fade out header, CTA, banner ad and hide navigation areas.
     * For resume state: fade in header, CTA, banner ad and show navigation areas.
     * @param position The adapter position of the story
     * @param isResuming Whether this is a resume animation
     */
    suspend fun animateOverlays(position: Int, isResuming: Boolean) {
        // The method acts only when both the holder and its current item exist. Otherwise nothing
        // is animated.
        awaitViewHolder(position)?.let { holder ->
            holder.currentItem?.let { item ->
                val isCtaVisible = item.cta?.text?.isNotBlank() == true
                // Ads and placeholders count as not visible, so the banner is never animated for
                // them.
                val isVisible = item.type !is AdItem && item.type !is PlaceholderState
                // The banner is animated only when the container actually holds a view.
                val isBannerAdVisible = holder.binding.adBannerViewContainer.childCount > 0 && isVisible

                // Animate header overlay
                val headerDuration = if (isResuming) 200L else 400L
                // Resuming fades in over 200 ms, pausing fades out over 400 ms. The CTA and banner
                // below use the same timings.
                if (isResuming) {
                    holder.binding.blazeStoryHeader.fadeIn(duration = headerDuration)
                } else {
                    holder.binding.blazeStoryHeader.fadeOut(duration = headerDuration)
                }

                // Animate CTA overlay
                if (isCtaVisible) {
                    // The CTA is animated only when its text is non-blank, so an empty CTA is
                    // never faded in.
                    val ctaDuration = if (isResuming) 200L else 400L
                    if (isResuming) {
                        holder.binding.blazeStoryCta.fadeIn(duration = ctaDuration)
                    } else {
                        holder.binding.blazeStoryCta.fadeOut(duration = ctaDuration)
                    }
                }

                // Animate banner ad overlay
                if (isBannerAdVisible) {
                    val bannerDuration = if (isResuming) 200L else 400L
                    if (isResuming) {
                        holder.binding.adBannerViewContainer.fadeIn(duration = bannerDuration)
                    } else {
                        holder.binding.adBannerViewContainer.fadeOut(duration = bannerDuration)
                    }
                }

                // Show/hide navigation areas
                holder.binding.blazeStoryPrevArea.isVisible(isResuming)
                // The navigation areas are hidden while paused.
                holder.binding.blazeStoryNextArea.isVisible(isResuming)
            }
        }
    }
}
