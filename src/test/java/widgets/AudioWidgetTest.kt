/*
 * Drives the two audio view models and the playback service under Robolectric and checks their
 * effect on the player instance returned by appGraph().exoPlayerProvider. AudioPlayerViewModel is
 * started with initAudioConnection and then moved through its states or by play and pause events.
 * WidgetAudioPlayerViewModel keeps durations and timeLabels per widget id, filled after
 * preparePlayer and advanced after handleUiEvent. Playback only advances while the main looper is
 * idled, so every wait goes through playUntil, and each assertion comes after that wait.
 */
package widgets

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.football.model.Audio
import audioplayer.AudioPlayerViewModel
import audioplayer.PlayerUiEvent
import audioplayer.WidgetAudioPlayerViewModel
import audioplayer.PlayerUiState
import com.weldaria.maker.common.components.audioplayer.PlayBackService
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Jobs 77 and 78: the audio button's ViewModel plays the stand-in's radio file on the app's one
 * player, and the playback service shows that player in its media notification.
 */
@RunWith(RobolectricTestRunner::class)
class AudioWidgetTest {

    /**
     * Served by the local server, so it only loads inside withStandInServer.
     */
    private val radio = "http://127.0.0.1:8080/files/club-radio.wav"

    @Test
    fun theAudioButtonPlaysTheStreamOnTheSharedPlayer() {
        withStandInServer {
            val viewModel = graphViewModel(AudioPlayerViewModel::class.java)
            viewModel.initAudioConnection(radio)
            playUntil { viewModel.state.value != PlayerUiState.IdleState }
            assertEquals(PlayerUiState.ReadyState, viewModel.state.value)
            assertEquals(radio, appGraph().exoPlayerProvider.get().currentMediaItem?.mediaId)
        }
    }

    @Test
    fun aLinkThatDoesNotPlayRaisesTheErrorForThatLink() {
        withStandInServer {
            val viewModel = graphViewModel(AudioPlayerViewModel::class.java)
            val missing = "http://127.0.0.1:8080/files/no-such-radio.wav"
            viewModel.initAudioConnection(missing)
            playUntil { viewModel.state.value != PlayerUiState.IdleState }
            assertEquals(PlayerUiState.ErrorState, viewModel.state.value)
            assertEquals(missing, viewModel.errorOnPlaying)
        }
    }

    @Test
    fun theAudioButtonsPauseAndPlayStopAndRestartTheSharedPlayer() {
        withStandInServer {
            val viewModel = graphViewModel(AudioPlayerViewModel::class.java)
            viewModel.initAudioConnection(radio)
            playUntil { viewModel.state.value != PlayerUiState.IdleState }
            // This is the same instance the view model plays on, so its playWhenReady shows the
            // effect of each event at once, with no wait between the event and the assertion.
            val player = appGraph().exoPlayerProvider.get()
            viewModel.onUiEvent(PlayerUiEvent.PauseClicked)
            assertFalse(player.playWhenReady)
            viewModel.onUiEvent(PlayerUiEvent.PlayClicked)
            assertTrue(player.playWhenReady)
        }
    }

    /** Job 78: the radio widget's play plays the page's radio file on its own player, and its time moves. */
    @Test
    fun theRadioWidgetsPlayMovesItsTime() {
        withStandInServer {
            val viewModel = graphViewModel(WidgetAudioPlayerViewModel::class.java)
            viewModel.preparePlayer(RuntimeEnvironment.getApplication(), Audio("au1", "Club radio", radio, "stream", "club-radio.wav", "wav"), "am42")
            // A duration under am42 shows that the player for that widget was prepared; this wait
            // does not yet require any time to pass.
            playUntil { viewModel.durations["am42"] != null }
            viewModel.handleUiEvent("am42", PlayerUiEvent.StopClicked)
            // Labels are zero-padded mm:ss strings of equal length, so string order matches time
            // order. For example, 00:03 > 00:00 holds, while a missing label, turned into an empty
            // string by orEmpty, sorts below 00:00.
            playUntil { viewModel.timeLabels["am42"].orEmpty() > "00:00" }
            assertTrue(viewModel.timeLabels.toString(), viewModel.timeLabels["am42"].orEmpty() > "00:00")
        }
    }

    /** Two radio widgets on a page: the one playing moves its own time, whichever was tapped last. */
    @Test
    fun aPlayingRadioWidgetMovesItsOwnTimeAfterAnotherWasTapped() {
        withStandInServer {
            val viewModel = graphViewModel(WidgetAudioPlayerViewModel::class.java)
            val audio = Audio("au1", "Club radio", radio, "stream", "club-radio.wav", "wav")
            viewModel.preparePlayer(RuntimeEnvironment.getApplication(), audio, "am1")
            viewModel.preparePlayer(RuntimeEnvironment.getApplication(), audio, "am2")
            playUntil { viewModel.durations.keys.containsAll(listOf("am1", "am2")) }
            // am1 gets its event first and am2 is tapped after it, so the check below shows that
            // am1's time keeps moving even though it was not the last widget tapped.
            viewModel.handleUiEvent("am1", PlayerUiEvent.StopClicked)
            viewModel.handleUiEvent("am2", PlayerUiEvent.PauseClicked)
            playUntil { viewModel.timeLabels["am1"].orEmpty() > "00:00" }
            assertTrue(viewModel.timeLabels.toString(), viewModel.timeLabels["am1"].orEmpty() > "00:00")
        }
    }

    @Test
    fun thePlaybackServiceShowsTheSharedPlayerInItsNotification() {
        // create runs the service's onCreate, and startCommand(0, 1) delivers one start with no
        // flags and start id 1.
        val service = Robolectric.buildService(PlayBackService::class.java, Intent()).create().startCommand(0, 1).get()
        // assertSame checks identity: the media session must wrap the very player the view models
        // use, not an equal one.
        assertSame(appGraph().exoPlayerProvider.get(), service.mediaSession.player)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("cta_audio", notification.channelId)
        assertEquals(200, shadowOf(service).lastForegroundNotificationId)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("CTA Audio", manager.getNotificationChannel("cta_audio").name)
    }

    /** Lets the player's clock run (it reads the main looper's time) until done() holds or ten seconds pass. */
    private fun playUntil(done: () -> Boolean) {
        // On timeout the loop simply ends without failing; the assertion after each call is what
        // reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep lets threads other than the main looper make progress between
            // looper steps.
            Thread.sleep(20)
        }
    }
}
