package app.video.detail

import app.either.Either
import app.football.model.VideoProvider
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: a video detail loads the video of its route argument with what its player needs, then the next video. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailViewModelTest {

    @Test
    fun aVideoOpensWithItsPlayerAndTheNextVideo() {
        withStandInServer {
            val viewModel = graphViewModel(VideoDetailViewModel::class.java, "videoId" to "vd1")
            idleUntil { viewModel.videoState.value.video.value != null }

            val video = (viewModel.videoState.value.video as Either.Right).value!!
            assertEquals(VideoProvider.YOUTUBE, video.playerInfo!!.videoType)
            assertEquals("dQw4w9WgXcQ", video.playerInfo!!.videoCode)

            runBlocking { NextVideoCoroutine(viewModel, video).run(this) }
            assertEquals("vd2", (viewModel.nextVideoState.value.video as Either.Right).value!!.id)
        }
    }
}
