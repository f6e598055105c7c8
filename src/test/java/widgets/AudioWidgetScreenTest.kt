/*
 * Starts the app's activity, sets showAudioWidget as its content and reads the widget's mm:ss
 * labels straight from the view tree. Once the last label shows 00:03, the test taps the play
 * control through its semantics action and waits for the first label to reach 00:03. It then
 * samples that label over thirty looper steps and requires that it never shows anything else.
 */
package widgets

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.football.model.Audio
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.start
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 78: the radio widget drawn in the app's activity, as the page's widgets tab draws it. */
@RunWith(RobolectricTestRunner::class)
class AudioWidgetScreenTest {

    /** Its play moves the time, and its slider follows the player instead of sending it back to 00:00. */
    @Test
    fun theRadioWidgetsTimeMovesAndStaysWhereThePlayerIs() = withStandInServer {
        val activity = start(null)
        val radio = Audio("au1", "Club radio", "http://127.0.0.1:8080/files/club-radio.wav", "stream", "club-radio.wav", "wav")
        activity.setContent { showAudioWidget(radio, "am42") }
        fun times() = shownTexts(activity.window.decorView).filter { it.matches(Regex("\\d\\d:\\d\\d")) }
        waitUntil { times().lastOrNull() == "00:03" }
        // This takes the last clickable merged node whose description contains audio play button
        // and invokes its click action directly; last throws if no node matches.
        semanticsNodes(activity.window.decorView, merged = true).last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            "audio play button" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!()
        waitUntil { times().first() == "00:03" }
        val seen = mutableSetOf<String>()
        repeat(30) {
            // Each round advances the main looper by 100 ms, so the thirty samples cover three
            // seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            seen += times().first()
        }
        assertEquals(setOf("00:03"), seen)
    }
}
