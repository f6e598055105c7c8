/*
 * Shows the poll composable in a plain Compose activity on the test server and checks the two
 * option texts, the interacting state and the title colour. It then taps an option and waits for
 * the new percentages and the stored vote. The SDK, the fetched widget and the raw theme JSON are
 * built first and passed to MelmeTixPoll.
 */
package poll

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import app.polls.mom.awaitOnMain
import app.polls.mom.fetchWidget
import app.polls.mom.optionText
import com.google.gson.JsonParser
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.football.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import ui.theme.getColors

/** Job 56: a page's poll widget shows the stand-in's poll in the app's colours; a tap votes and the results follow. */
@RunWith(RobolectricTestRunner::class)
class MelmeTixPollTest {

    @Test
    fun pollShowsTwoOptionsInTheAppColoursAndAVoteUpdatesTheResults() {
        var server: StubServer? = null
        // The first lambda gets the server before the body runs, so the test keeps its store and
        // realtime channels for later checks.
        withStandInServer({ server = it }) {
            val sdk = sdk()
            val poll = mutableStateOf(fetchWidget(sdk, "w3", "text-poll").first)
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val theme = screen.resources.openRawResource(R.raw.melmetix_theme).reader().use { JsonParser.parseReader(it).asJsonObject }
            var titleColour = 0
            screen.setContent {
                titleColour = getColors().title.fontColor.toArgb()
                MelmeTixPoll(sdk, poll, theme)
            }
            // The takeIf keeps the lambda null until the second option has text, so a half-built
            // widget is not taken.
            val widget = awaitOnMain { screen.findViewById<WidgetView>(R.id.widget_view)?.takeIf { it.optionText("w3-o2") != null } }!!

            assertEquals("Home stripes", widget.optionText("w3-o1"))
            assertEquals("Plain white", widget.optionText("w3-o2"))
            assertEquals(WidgetStates.INTERACTING, widget.state)
            // The title takes the app's title colour, which MelmeTixPoll writes into the theme.
            assertEquals(titleColour or 0xFF000000.toInt(), (widget.getChildAt(0) as TextView).currentTextColor)

            // takeIf turns a false from waiting into null, so this holds until the widget's
            // realtime channel has a listener and the vote's result update can reach the view.
            awaitOnMain { server!!.realtime.waiting("widget-w3").takeIf { it } }
            widget.findViewWithTag<View>("w3-o2").performClick()
            // The vote-rules test implies five votes on each option beforehand, so this vote makes
            // 6 of 11 (about 54.5%, shown as 55%) and 5 of 11 (about 45.45%, shown as 45%).
            assertEquals("Plain white  55%", awaitOnMain { widget.optionText("w3-o2")?.takeIf { it.endsWith("55%") } })
            assertEquals("Home stripes  45%", widget.optionText("w3-o1"))
            assertEquals("w3-o2", server!!.store.all("melmetixVotes").single()["option"].asString)
            // Emptying the content drops the composable before the SDK is closed.
            screen.setContent { }
            sdk.close()
        }
    }
}
