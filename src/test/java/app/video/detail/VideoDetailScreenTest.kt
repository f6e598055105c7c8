/*
 * Opens VideoDetailViewModel on video vd1 and checks its player info. It draws ShowVideoPlayer in
 * MainActivity and waits for a YouTubePlayerView in the view tree. It then runs NextVideoCoroutine
 * to load the next video and draws that video's card with nextVideo. Each step feeds the next: the
 * loaded video goes to the player and the coroutine, and nextVideoState goes to the card.
 */
package app.video.detail

import app.either.Either
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.football.model.VideoProvider
import app.video.list.VideoListCardVariant
import com.google.firebase.FirebaseApp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 25: a video detail loads the video of its route argument, draws its player, then loads and draws the next video. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailScreenTest {

    /**
     * Depth-first walk of the view tree that collects every YouTubePlayerView. The children of a
     * player view are not searched.
     */
    private fun View.players(): List<YouTubePlayerView> = when (this) {
        is YouTubePlayerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).players() }
        else -> emptyList()
    }

    @Test
    fun aVideoOpensWithItsPlayerAndTheNextVideo() {
        withStandInServer {
            val viewModel = graphViewModel(VideoDetailViewModel::class.java, "videoId" to "vd1")
            idleUntil { viewModel.videoState.value.video.value != null }

            val video = (viewModel.videoState.value.video as Either.Right).value!!
            assertEquals(VideoProvider.YOUTUBE, video.playerInfo!!.videoType)
            assertEquals("dQw4w9WgXcQ", video.playerInfo!!.videoCode)

            // The player view the screen builds in code starts under the app's theme, not the error view in its place.
            val app = RuntimeEnvironment.getApplication()
            // Firebase is initialised for the application before MainActivity is built, and this
            // is skipped if an app already exists.
            if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent { ShowVideoPlayer(video, viewModel) }
            idleUntil { activity.window.decorView.players().isNotEmpty() }
            assertTrue(activity.window.decorView.players().isNotEmpty())

            // runBlocking waits for the coroutine to finish, so nextVideoState is read right after
            // without polling.
            runBlocking { NextVideoCoroutine(viewModel, video).run(this) }
            val next = (viewModel.nextVideoState.value.video as Either.Right).value!!
            assertEquals("vd2", next.id)

            // The next video's card: a screen reader reads its title text, not a tag in its place.
            activity.setContent { nextVideo(viewModel.nextVideoState.value.video, VideoListCardVariant.A) {} }
            // A lambda, so each poll takes a fresh semantics snapshot. It matches the first node
            // whose text equals the next video's title.
            val title = { semanticsNodes(activity.window.decorView).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == next.title } } }
            idleUntil { title() != null }
            // The node carrying the title text must have no content description.
            assertNull(title()!!.config.getOrNull(SemanticsProperties.ContentDescription))
        }
    }
}
