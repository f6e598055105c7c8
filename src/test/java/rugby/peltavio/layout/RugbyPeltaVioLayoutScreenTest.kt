package rugby.peltavio.layout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import analytics.AnalyticsTracker
import app.di.BaseComponentActivity
import app.login2.LoginManager
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import app.either.Either
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An activity of the app's graph (hiltViewModel() finds its factory) that is not the app's main screen. */
class MatchPageActivity : BaseComponentActivity() {
    init { injected = true }
}

/** Job 53: the rugby match page as its route shows it: the match header, then the content tabs of the match's phase. */
// A screen tall enough for the header and the content module to be drawn at once.
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class RugbyPeltaVioLayoutScreenTest {

    private val liveOrPostTabs = listOf("Summary", "Lineups", "Stats", "Rugby head to head")

    /** Opens the match page for itemId (on initialTab); returns its view model and the texts on screen. */
    private fun openMatch(itemId: String, initialTab: String = ""): Pair<RugbyPeltaVioLayoutViewModel, () -> List<String>> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MatchPageActivity::class.java)
            .putExtra("itemId", itemId).putExtra("layoutType", "rugby_match").putExtra("initialTab", initialTab)
        val activity = Robolectric.buildActivity(MatchPageActivity::class.java, intent).setup().get()
        val navController = NavHostController(activity).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        activity.setContent {
            RugbyPeltaVioLayoutScreen(
                telemetry = AnalyticsTracker(), navController = navController, snackbarHostState = SnackbarHostState(),
                onBack = {}, loginManager = appGraph().loginManagerHolder.get() as LoginManager,
                onLoginClick = {}, onRegisterClick = {}, startService = {}
            )
        }
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val texts = {
            roots(activity.window.decorView).flatMap { root ->
                generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                    level.flatMap { it.children }.takeIf { it.isNotEmpty() }
                }.flatten().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            }
        }
        return ViewModelProvider(activity)[RugbyPeltaVioLayoutViewModel::class.java] to texts
    }

    private fun List<String>.showsInOrder(titles: List<String>) = Collections.indexOfSubList(this, titles) >= 0

    @Test
    fun liveMatchShowsItsHeaderAndTheSummaryLineupsStatsAndHeadToHeadTabs() = withStandInServer {
        val (_, texts) = openMatch("rg2")
        idleUntil { texts().showsInOrder(liveOrPostTabs) }

        val shown = texts()
        assertTrue(shown.toString(), shown.showsInOrder(liveOrPostTabs))
        // The header: both teams, the score and the live tag with the period.
        assertTrue(shown.toString(), shown.containsAll(listOf("COAST RUGBY", "WELDARIA RUGBY", "10 - 12", "Live", "2T")))
    }

    @Test
    fun preMatchOpensThePreviewTabsAndAFinishedMatchTheSummaryTabsOnTheAskedTab() = withStandInServer {
        val (_, before) = openMatch("rg3")
        idleUntil { before().showsInOrder(listOf("Preview", "Lineups", "Stats", "Rugby head to head")) }
        assertTrue(before().toString(), before().showsInOrder(listOf("Preview", "Lineups", "Stats", "Rugby head to head")))
        assertFalse("Summary" in before())

        // A finished match, opened on its head-to-head tab: that page shows instead of the summary's events.
        val (_, after) = openMatch("rg1", initialTab = "headToHead")
        idleUntil { after().showsInOrder(liveOrPostTabs) }
        val shown = after()
        assertTrue(shown.toString(), shown.showsInOrder(liveOrPostTabs) && "21 - 14" in shown && "Live" !in shown)
        assertTrue(shown.toString(), "Data since 2020 • MLR" in shown && "Rugby yellow card" !in shown)
    }

    @Test
    fun unknownMatchIdShowsNeitherHeaderNorTabs() = withStandInServer {
        val (viewModel, texts) = openMatch("nope")
        idleUntil { viewModel.layout.value != null && viewModel.uiState.value.match is Either.Left }
        // Some more frames, for the modules to draw what they would.
        repeat(25) { idleUntil { true } }

        assertTrue(viewModel.uiState.value.match is Either.Left)
        // The page's layout is there, but without a match neither module draws anything.
        assertEquals(emptyList<String>(), texts().filter { it.isNotBlank() })
        assertFalse(viewModel.isAllEmpty() || viewModel.isErrorVisible())
    }
}
