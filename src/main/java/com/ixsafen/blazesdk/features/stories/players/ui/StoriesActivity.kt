package com.ixsafen.blazesdk.features.stories.players.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.blaze.internal.DismissTarget
import app.blaze.internal.StoryPlayerArgs
import coil.load
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.launch

/**
 * The stories player: it plays the stories kept under the widget id it is opened with, from the
 * story tapped and its first unread page, one page after the other for each page's duration. A
 * tap on the right half goes to the next page, on the left half to the previous one. Each page
 * shown is marked viewed, so the widget then shows the story as read.
 */
class StoriesActivity : ComponentActivity() {

    private var stories: List<StoryModel> = emptyList()
    var storyIndex: Int = 0
        private set
    var pageIndex: Int = 0
        private set
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var progress: ProgressBar
    private lateinit var args: StoryPlayerArgs
    private val handler = Handler(Looper.getMainLooper())
    private val advance = Runnable { next() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val received = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("StoriesActivityArgs", StoryPlayerArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("StoriesActivityArgs")
        }
        stories = received?.storiesWidgetId?.let(StoriesRepositoryImpl::getStoriesByWidgetId).orEmpty()
        // Nothing to play: an unknown widget id, or a story that is no longer kept.
        val start = stories.indexOfFirst { it.id == received?.storyId }
        if (received == null || start < 0 || stories[start].pages.isEmpty()) {
            finish()
            return
        }
        args = received
        storyIndex = start
        pageIndex = firstPageToPlay(stories[start])

        image = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        progress = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        title = TextView(this).apply { setTextColor(Color.WHITE); textSize = 16f }
        val top = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(title)
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(args.playerStyle?.backgroundColor ?: Color.BLACK)
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(top, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x > view.width / 2f) next() else previous()
                    view.performClick()
                }
                true
            }
        })
        lifecycleScope.launch {
            BlazeSDK.dismissPlayerEventFlow.collect { if (it == DismissTarget.DISMISS_STORIES_PLAYER) finish() }
        }
        track(EventActionName.STORY_START)
        showPage()
    }

    override fun onDestroy() {
        handler.removeCallbacks(advance)
        super.onDestroy()
    }

    /** The first page not viewed yet, or the first page when all were. */
    private fun firstPageToPlay(story: StoryModel): Int =
        story.pages.indexOfFirst { !it.isRead }.takeIf { it >= 0 } ?: 0

    private fun showPage() {
        handler.removeCallbacks(advance)
        val story = stories[storyIndex]
        val page = story.pages[pageIndex]
        title.text = story.title
        progress.max = story.pages.size
        progress.progress = pageIndex + 1
        image.load(page.mediaUrl?.takeIf { page.mediaType.equals("Image", true) } ?: page.thumbnailUrl ?: story.thumbnailUrl)
        StoriesRepositoryImpl.markPageRead(story.id, page.id)
        track(EventActionName.STORY_PAGE_START)
        handler.postDelayed(advance, (page.duration.takeIf { it > 0 } ?: 5.0).times(1000).toLong())
    }

    /** The next page, else the next story's first unread page; after the last story the player closes. */
    fun next() {
        val story = stories[storyIndex]
        when {
            pageIndex + 1 < story.pages.size -> pageIndex++
            storyIndex + 1 < stories.size && stories[storyIndex + 1].pages.isNotEmpty() -> {
                track(EventActionName.STORY_EXIT)
                storyIndex++
                pageIndex = firstPageToPlay(stories[storyIndex])
                track(EventActionName.STORY_START)
            }
            else -> {
                track(EventActionName.STORY_EXIT)
                finish()
                return
            }
        }
        showPage()
    }

    /** The previous page, else the previous story's last page; on the very first page it stays. */
    fun previous() {
        when {
            pageIndex > 0 -> pageIndex--
            storyIndex > 0 && stories[storyIndex - 1].pages.isNotEmpty() -> {
                storyIndex--
                pageIndex = stories[storyIndex].pages.size - 1
            }
        }
        showPage()
    }

    private fun track(action: EventActionName) {
        val story = stories[storyIndex]
        val event = AnalyticsEvent.defaultEvent(
            action,
            EventCategoryType.STORY,
            AnalyticsPropsReferring(source = args.dataSourceLabel),
            story = AnalyticsPropsStory(
                containerId = args.storiesWidgetId,
                itemId = story.pages.getOrNull(pageIndex)?.id ?: story.id,
                index = storyIndex,
                displayIndex = pageIndex,
                eventStartTrigger = args.startTrigger,
            ),
        )
        lifecycleScope.launch { app.blaze.internal.AnalyticsTracker.trackEvent(event) }
    }
}
