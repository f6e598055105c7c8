/*
 * Checks the poll rules at three levels. fetchWidget returns a widget or an error text,
 * PollWidgetViewModel votes against the server, and showWidget draws a poll whose deadline has
 * passed. Each test builds its own SDK through sdk() and closes it at the end.
 */
package poll

import app.polls.mom.awaitOnMain
import app.polls.mom.fetchWidget
import app.polls.mom.optionText
import app.polls.mom.showWidget
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.widget.viewModel.PollWidgetViewModel
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The SDK under the stand-in's application, keeping its profile's token in memory. */
fun sdk() = EngagementSDK("mx-client", appGraph().context(), accessTokenDelegate = object : AccessTokenDelegate {
    // The token lives only in this object, so each sdk() call starts signed out, and storing null
    // clears it.
    var token: String? = null
    override fun getAccessToken(): String? = token
    override fun storeAccessToken(accessToken: String?) { token = accessToken }
})

/**
 * Job 56: the rules the poll widget rests on: an unknown or mistyped widget is refused, a profile votes once
 * per widget, and a poll past its deadline shows its results and takes no vote.
 */
@RunWith(RobolectricTestRunner::class)
class PollVoteRulesTest {

    @Test
    fun unknownWidgetOrWrongKindGivesAnErrorAndNoWidget() {
        withStandInServer {
            val sdk = sdk()
            // fetchWidget returns a pair: the widget, or null with an error message.
            val (unknown, error) = fetchWidget(sdk, "w-none", "text-poll")
            assertNull(unknown)
            assertTrue(error!!.contains("No widget w-none"))
            // w1 exists, but asking for it as an emoji slider still gives no widget.
            assertNull(fetchWidget(sdk, "w1", "emoji-slider").first)
            sdk.close()
        }
    }

    @Test
    fun aSecondVoteMovesTheFirstAndTheSameOptionAgainCountsNothing() {
        var server: StubServer? = null
        withStandInServer({ server = it }) {
            val sdk = sdk()
            val model = PollWidgetViewModel(sdk, fetchWidget(sdk, "w3", "text-poll").first!!) {}
            // The callback sets recorded, and awaitOnMain waits for it, so each vote has finished
            // on the server before counts() reads the store.
            fun voteFor(option: String) {
                var recorded: Boolean? = null
                model.vote(option) { recorded = it }
                assertEquals(true, awaitOnMain { recorded })
            }
            fun counts() = server!!.store.find("melmetixWidgets", "w3")!!.getAsJsonArray("options").map { it.asJsonObject["vote_count"].asInt }

            // Traced from counts of five and five: voting w3-o1 gives 6,5, voting w3-o1 again
            // leaves 6,5, and switching to w3-o2 moves that vote, giving 5,6. One vote record
            // remains throughout.
            voteFor("w3-o1")
            assertEquals(listOf(6, 5), counts())
            voteFor("w3-o1")
            assertEquals(listOf(6, 5), counts())
            voteFor("w3-o2")
            assertEquals(listOf(5, 6), counts())
            assertEquals(1, server!!.store.all("melmetixVotes").size)
            model.clear()
            sdk.close()
        }
    }

    @Test
    fun aPollPastItsDeadlineShowsTheResultsAndATapSendsNoVote() {
        var server: StubServer? = null
        // The deadline is set in the past before the server starts, so the widget opens in
        // RESULTS.
        withStandInServer({ server = it; it.store.find("melmetixWidgets", "w3")!!.addProperty("interactive_until", "2020-01-01T00:00:00Z") }) {
            val sdk = sdk()
            val widget = showWidget(sdk, fetchWidget(sdk, "w3", "text-poll").first!!)
            assertEquals(WidgetStates.RESULTS, widget.state)
            assertEquals("Home stripes  50%", widget.optionText("w3-o1"))

            widget.findViewWithTag<View>("w3-o1").performClick()
            // The sleep gives any background vote time to be sent, and idling the looper runs its
            // callbacks before the store is checked.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(server!!.store.all("melmetixVotes").isEmpty())
            assertEquals("Home stripes  50%", widget.optionText("w3-o1"))
            sdk.close()
        }
    }
}
