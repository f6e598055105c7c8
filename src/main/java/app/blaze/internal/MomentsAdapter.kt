/*
 * Binds playable items (story pages, moments, ads and placeholders) into MomentsViewHolder rows.
 * It also lets suspend callers change a row that is already bound, chosen by adapter position.
 * Each update method gets its holder through findViewHolder, which waits across layout passes
 * until that position is laid out, and then changes the holder's views. Errors in binding and
 * updating are passed to BlazeSDK.globalThrowableCatcher instead of being thrown. The RecyclerView
 * reference exists only between attach and detach, so updates made while detached find no holder
 * and change nothing. Seek bar and play-button updates also reset the two neighbouring rows, so
 * only the active item shows progress or a playing state.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MomentsAdapter(
    val listener: MomentClickListener,
    val style: BlazeMomentsPlayerStyle?,
    private val callbacks: MomentsPlayerContext
) : ListAdapter<PlayableItem, MomentsViewHolder>(PlayableItemDiffCallback) {
    
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; while it is null,
     * findViewHolder returns null at once.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Writes the duration and position to the seek bar at position and zeroes the neighbours' seek
     * bars; for example, position 3 of 5 updates row 3 and clears rows 2 and 4. Each lookup may
     * suspend until that row is laid out.
     */
    suspend fun updatePlaybackPosition(position: Int, duration: Long, currentPosition: Long) {
        try {

            findViewHolder(position)?.binding?.momentsSeekBar?.apply {
                this.setDuration(duration)
                this.setPosition(currentPosition)
           }

            // At position 0 there is no previous row, so only the next one is cleared.
            if (position > 0) {
                findViewHolder(position - 1)?.binding?.momentsSeekBar?.apply {
                    this.setDuration(0L)
                    this.setPosition(0L)
                }
            }

            // The last item has no next row; this guard keeps the lookup within currentList.
            if (position < currentList.size - 1) {
                findViewHolder(position + 1)?.binding?.momentsSeekBar?.apply {
                    this.setDuration(0L)
                    this.setPosition(0L)
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Loops until the holder is found, the coroutine is no longer active, or the adapter is
     * detached, waiting for one layout change between attempts. Cancellation makes the wait throw,
     * and the catch below turns that into a null result instead of rethrowing it.
     */
    suspend fun findViewHolder(position: Int): MomentsViewHolder? {
        var viewHolder: MomentsViewHolder? = null
        try {
            while (true) {
                viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? MomentsViewHolder
                // Activity is checked between layout passes; cancellation also ends a wait in
                // progress, which then removes its layout listener.
                if (!coroutineContext.isActive || viewHolder != null) break
                val rv = recyclerView ?: break
                // Wait for the next layout pass, then look the holder up again
                suspendCancellableCoroutine<Unit> { cont ->
                    val layoutListener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself before resuming, so each wait resumes
                            // the continuation at most once.
                            v?.removeOnLayoutChangeListener(this)
                            cont.resume(Unit)
                        }
                    }
                    rv.addOnLayoutChangeListener(layoutListener)
                    // If the coroutine is cancelled, the listener is removed through post, so the
                    // removal runs on the view's message queue rather than on the cancelling
                    // thread.
                    cont.invokeOnCancellation {
                        rv.post { rv.removeOnLayoutChangeListener(layoutListener) }
                    }
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
            return null
        }
        return viewHolder
    }

    /**
     * Shows the loading spinner, or hides it with GONE so that it takes no layout space.
     */
    suspend fun setProgressVisible(position: Int, isVisible: Boolean) {
        try {
            val viewHolder = findViewHolder(position)
            viewHolder?.binding?.momentsProgressBar?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun bindProgress(playerController: PlayerController, position: Int) {
        try {
            findViewHolder(position)?.attachPlayerView(playerController)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * The row at position gets the given state, and its neighbours are forced to a visible,
     * not-playing button. This way a row that was active before no longer shows as playing.
     */
    suspend fun setPlayButtonState(playButtonState: PlayerPlayButtonState, position: Int) {
        try {
            findViewHolder(position)?.updatePlayPauseState(playButtonState)
            if (position > 0) {
                findViewHolder(position - 1)?.updatePlayPauseState(
                    PlayerPlayButtonState(
                        isVisible = true,
                        isPlaying = false
                    )
                )
            }

            if (position < currentList.size - 1) {
                findViewHolder(position + 1)?.updatePlayPauseState(
                    PlayerPlayButtonState(
                        isVisible = true,
                        isPlaying = false
                    )
                )
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun hideMoment(position: Int) {
        try {
            // Stops any running animation and then hides the interaction view while keeping its
            // layout space.
            findViewHolder(position)?.interactionView?.apply {
                clearAnimation()
                visibility = View.INVISIBLE
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun showPreview(position: Int) {
        try {
            // Calls makeInvisible on the preview image of the row at position.
            findViewHolder(position)?.binding?.previewImage?.makeInvisible()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Recycled holders keep views from an earlier item, so this resets the play button, the
     * container click listener and the share button before applying the new item.
     */
    override fun onBindViewHolder(holder: MomentsViewHolder, position: Int) {
        with(holder.binding) {
            val playableItem = getItem(position)
            try {

                holder.momentData = playableItem

                holder.applyPlayerDisplayMode(this, style, playableItem)
                holder.applyFooterGradientConstraints(style)
                holder.applyStyle(playableItem, style)

                momentsPlayPauseButton.visibility = View.GONE
                playerContainer.setOnClickListener(null)
                holder.applySeekBarStyle(style?.seekBar)

                holder.bindHeadingAndBody(playableItem, style)

                // Only story pages and moments carry an interaction model; ads and placeholders
                // pass null to showInteraction.
                val model: InteractionModel? = when (val type = playableItem.type) {
                    is StoryPage -> type.page.interactionModel
                    is MomentState -> type.moment.interactionModel
                    is AdItem -> null
                    is PlaceholderState -> null
                }
                holder.showInteraction(model)

                MomentsViewHolder.loadPreviewImage(this, playableItem)

                holder.updateLikeButton(this, playableItem, style?.buttons?.like)
                // The share button starts hidden and is shown only when the item has a content
                // source and sharing is enabled; tapping it calls pauseToShare.
                momentsShareButton.gone()
                if (playableItem.getContentSource() != null && isSharingEnabled()) {
                    momentsShareButton.visibility = View.VISIBLE
                    momentsShareButton.setOnClickListener {
                        holder.pauseToShare()
                    }
                }

                // Set on every bind, so a recycled row never keeps the seek bar visibility of a
                // previous item.
                momentsSeekBar.visibility =
                    if (MomentsViewHolder.isSeekBarShown(playableItem, style)) View.VISIBLE else View.GONE
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MomentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds rows itself; viewType is not read, so
        // every row uses this layout.
        val view = inflater.inflate(R.layout.blaze_layout_item_moment, parent, false)
        return MomentsViewHolder(MomentItemBinding.bind(view), listener, callbacks)
    }
}
