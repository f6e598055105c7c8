package allnews.ui

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import app.carousel.state.Module
import app.carousel.state.Preset
import com.weldaria.maker.core.click
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.start
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The all-news module of a page (job 22) as it draws its list. */
@RunWith(RobolectricTestRunner::class)
class AllNewsScreenTest {

    /** The module drawn again, as its page redraws it, keeps the list it loaded instead of fetching it anew. */
    @Test
    fun aListDrawnAgainKeepsTheNewsItLoaded() {
        var server: StubServer? = null
        withStandInServer({ server = it }) {
            val viewModel = graphViewModel(AllNewsViewModel::class.java)
            val preset = Preset.Factory().create().copy(limit = 2, category = null)
            val module = Module.Samples.footballSample("a").copy(preset = preset)
            val redraws = mutableIntStateOf(0)
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            screen.setContent {
                redraws.intValue
                AllNewsScreen(AnalyticsTracker(), module, viewModel, null, false, ArrayList()) { _, _ -> }
            }
            idleUntil { "Members-only: training day" in shownTexts(screen.window.decorView) }
            server!!.store.find("news", "n3")!!.addProperty("title", "Renamed on the server")
            redraws.intValue++
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
            val texts = shownTexts(screen.window.decorView)
            assertTrue(texts.toString(), "Members-only: training day" in texts && "Renamed on the server" !in texts)
        }
    }

    /** Tabs that failed to load come back on retry, for the preset the module is drawn with rather than its own. */
    @Test
    fun theRetryOfAFailedTabLoadShowsTheTabs() {
        val viewModel = graphViewModel(AllNewsViewModel::class.java)
        val drawn = Preset.Factory().create().copy(randomHash = "drawn", limit = 2, category = null, categoryList = listOf("cat1", "cat2"))
        // The error view's logout part comes from the graph, as in the app's activity.
        val screen = start(null)
        screen.setContent {
            AllNewsScreen(AnalyticsTracker(), Module.Samples.footballSample("a"), viewModel, drawn, true, ArrayList()) { _, _ -> }
        }
        // No server yet, so the tabs fail to load.
        idleUntil { "Base generic to action" in shownTexts(screen.window.decorView) }
        withStandInServer {
            click("Base generic to action")
            idleUntil { "First team" in shownTexts(screen.window.decorView) }
            assertTrue(shownTexts(screen.window.decorView).toString(), "First team" in shownTexts(screen.window.decorView))
        }
    }
}
