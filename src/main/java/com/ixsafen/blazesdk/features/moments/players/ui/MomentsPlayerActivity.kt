/*
 * Full-screen player for the moments kept under one widget id, started at the moment named in its
 * intent arguments. onCreate reads MomentsPlayerArgs, finds the start index in MomentsRepository,
 * builds every view in code and wires vertical swipes to next and previous. play then shows the
 * current moment, marks it viewed and refreshes the like button. Collecting the repository flow
 * keeps the list current, so an accepted like shows, and a dismiss event from BlazeSDK closes the
 * screen. Each move between moments sends MOMENT_EXIT for the one left, then MOMENT_START for the
 * new one.
 */
package com.ixsafen.blazesdk.features.moments.players.ui

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.blaze.internal.DismissTarget
import app.blaze.internal.MomentsPlayerArgs
import coil.load
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.moments.repos.MomentsRepository
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.launch

/**
 * The moments player the moments widgets open (written: the decompiled player fragment, its pager
 * and its ads stay outside the build, see README). It plays the moments kept under the widget id
 * it is opened with, from the moment tapped: a video moment loops in a media3 player, an image
 * moment is shown as it is. A swipe up goes to the next moment, a swipe down to the previous one.
 * Each moment shown is marked viewed; the like button likes or unlikes it through the SDK's server.
 */
class MomentsActivity : ComponentActivity() {

    /**
     * Replaced each time the repository emits a list for this widget. currentMoment reads it at
     * momentIndex.
     */
    var moments: List<MomentsModel> = emptyList()
        private set
    var momentIndex: Int = 0
        private set
    /**
     * Built in onCreate only after the arguments check passes, and args is set just before it. A
     * ::player.isInitialized check in the lifecycle methods therefore also means args is set.
     */
    lateinit var player: ExoPlayer
        private set
    lateinit var likeButton: TextView
        private set
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var args: MomentsPlayerArgs
    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP y to detect a swipe.
     */
    private var downY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelableExtra, and older versions use the deprecated untyped
        // one. Both yield null when the extra is missing.
        val received = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("momentsActivityArgs", MomentsPlayerArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("momentsActivityArgs")
        }
        // A null args or a null widget id gives an empty list, which makes start -1 below.
        moments = received?.widgetId?.let(MomentsRepository::momentsFor).orEmpty()
        // Nothing to play: an unknown widget id, or a moment that is no longer kept.
        val start = moments.indexOfFirst { it.id == received?.momentId }
        // Example: with moments [a, b, c], momentId b gives start 1, while momentId z gives -1 and
        // the screen closes before args and the views are set.
        if (received == null || start < 0) {
            finish()
            return
        }
        args = received
        momentIndex = start

        // REPEAT_MODE_ONE replays the current item. isMuted sets volume 0, otherwise full volume.
        player = ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = if (received.isMuted) 0f else 1f
        }
        // Video draws into this TextureView. The ImageView is added after it, so it sits on top
        // and is hidden for videos.
        val video = TextureView(this).also(player::setVideoTextureView)
        image = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        title = TextView(this).apply { setTextColor(Color.WHITE); textSize = 16f }
        likeButton = TextView(this).apply {
            setTextColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
            setOnClickListener { toggleLike() }
        }
        val bottom = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(likeButton)
        }
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(received.blazeMomentsStyle?.backgroundColor ?: Color.BLACK)
            addView(video, FrameLayout.LayoutParams(match, match))
            addView(image, FrameLayout.LayoutParams(match, match))
            addView(bottom, FrameLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downY = event.y
                    MotionEvent.ACTION_UP -> {
                        // A move of more than a sixth of the height counts as a swipe. On a 1200
                        // px view, going from y 900 to 650 (250 > 200) calls next, going from 650
                        // to 900 calls previous, and a 150 px move does neither.
                        if (downY - event.y > view.height / 6f) next() else if (event.y - downY > view.height / 6f) previous()
                        view.performClick()
                    }
                }
                // Consuming ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
                true
            }
        })
        // Both collections run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {
            BlazeSDK.dismissPlayerEventFlow.collect { if (it == DismissTarget.DISMISS_MOMENTS_PLAYER) finish() }
        }
        lifecycleScope.launch {
            // A like accepted by the server shows at once.
            MomentsRepository.moments.collect { all ->
                all[received.widgetId]?.let { moments = it }
                showLikes()
            }
        }
        // Sent once, before the first MOMENT_START that play sends.
        track(EventActionName.MOMENTS_PLAYLIST_START)
        play()
    }

    override fun onPause() {
        // The guard covers a screen closed in onCreate before the player was built.
        if (::player.isInitialized) player.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // With autoPlay off, the player stays paused when the screen comes back.
        if (::player.isInitialized && args.autoPlay) player.play()
    }

    override fun onDestroy() {
        if (::player.isInitialized) {
            // Sent only when onCreate got past the arguments check. The player is released here
            // and not used after this.
            track(EventActionName.MOMENTS_PLAYLIST_EXIT, EventExitTrigger.BACK_BUTTON)
            player.release()
        }
        super.onDestroy()
    }

    /**
     * Reads the list at call time, so after the repository replaces the list it returns the
     * updated copy of the moment at this index.
     */
    val currentMoment: MomentsModel get() = moments[momentIndex]

    private fun play() {
        val moment = currentMoment
        title.text = moment.title
        // Case is ignored, so VIDEO or video with a URL plays. An image, or a video without a URL,
        // is shown in the image view instead.
        val isVideo = moment.mediaType.equals("Video", true) && moment.mediaUrl != null
        image.visibility = if (isVideo) android.view.View.GONE else android.view.View.VISIBLE
        // An image loads its media URL, falling back to the thumbnail when that is null. A video
        // loads only its thumbnail, into the hidden view.
        image.load(moment.mediaUrl?.takeUnless { isVideo } ?: moment.thumbnailUrl)
        if (isVideo) {
            // Replaces the previous item, and the media id is the moment's id.
            player.setMediaItem(MediaItem.Builder().setMediaId(moment.id).setUri(Uri.parse(moment.mediaUrl)).build())
            player.prepare()
            player.playWhenReady = args.autoPlay
        } else {
            // Stops the previous video so it does not keep playing under an image.
            player.clearMediaItems()
        }
        // markViewed also rewrites the repository flow, which makes the collector above redraw the
        // like button.
        MomentsRepository.markViewed(moment.id)
        showLikes()
        track(EventActionName.MOMENT_START)
    }

    private fun showLikes() {
        // Returns early until the like button has been built.
        if (!::likeButton.isInitialized) return
        val moment = currentMoment
        likeButton.isSelected = moment.isLiked
        // The resource string is formatted with the moment's like count.
        likeButton.text = getString(R.string.blaze_moments_like, moment.likes)
        likeButton.setBackgroundColor(if (moment.isLiked) Color.RED else Color.DKGRAY)
    }

    /** Likes the moment shown, or unlikes it when it is liked already. */
    fun toggleLike() {
        // Read before launching, so the result is tracked for the tapped moment even if the user
        // swipes meanwhile. Its isLiked is the state before the change: a liked moment that gets
        // unliked sends MOMENT_UNLIKE.
        val moment = currentMoment
        lifecycleScope.launch {
            // A false result, from a refused or failed request, tracks nothing and leaves the
            // button as it was.
            if (MomentsRepository.setLiked(moment.id, !moment.isLiked)) {
                track(if (moment.isLiked) EventActionName.MOMENT_UNLIKE else EventActionName.MOMENT_LIKE)
            }
        }
    }

    /** The next moment; after the last one the player stays on it. */
    fun next() {
        // Example: with 3 moments, index 2 returns here.
        if (momentIndex + 1 >= moments.size) return
        // Tracked before the index moves, so the exit event describes the moment being left.
        track(EventActionName.MOMENT_EXIT)
        momentIndex++
        play()
    }

    /** The previous moment; on the first one the player stays on it. */
    fun previous() {
        if (momentIndex == 0) return
        track(EventActionName.MOMENT_EXIT)
        momentIndex--
        play()
    }

    private fun track(action: EventActionName, exit: EventExitTrigger? = null) {
        // Each event carries the current index and the list size, for example index 1 with
        // itemsCount 3 for the second of three moments.
        val moment = currentMoment
        val event = AnalyticsEvent.defaultEvent(
            action,
            EventCategoryType.MOMENT,
            AnalyticsPropsReferring(source = args.properties),
            moments = AnalyticsPropsMoments(
                playerId = args.widgetId,
                momentsId = moment.id,
                momentsTitle = moment.title,
                momentsExitTrigger = exit,
                momentsStartTrigger = args.startTrigger,
                duration = moment.duration,
                index = momentIndex,
                itemsCount = moments.size,
            ),
        )
        // Sending runs in lifecycleScope, so a send still suspended when the activity is destroyed
        // is cancelled.
        lifecycleScope.launch { app.blaze.internal.AnalyticsTracker.trackEvent(event) }
    }
}
