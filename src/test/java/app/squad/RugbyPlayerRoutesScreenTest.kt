package app.squad

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation2.addRugbyPlayerDetailScreen
import app.navigation2.addRugbyPlayerModule
import app.navigation2.addRugbyTop10Screen
import com.google.firebase.FirebaseApp
import com.weldaria.maker.common.R
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 54: the rugby top-10, player detail and players module routes drawn in the app's activity. */
@RunWith(RobolectricTestRunner::class)
class RugbyPlayerRoutesScreenTest {

    /** The top-10, player detail and players module routes as the main graph adds them, drawn in the app's activity. */
    @Test
    fun top10RouteExpandsItsRankingAndPlayerDetailRouteShowsThePlayer() = withStandInServer {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // Frames come only as the clock is moved: the players module's loading spinner would keep one idleFor running.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var navigate: (String) -> Unit
        activity.setContent {
            val navController = rememberNavController()
            navigate = { navController.navigate(it) }
            NavHost(navController, startDestination = "rugbyTop10Screen") {
                addRugbyTop10Screen(this)
                addRugbyPlayerDetailScreen(this)
                addRugbyPlayerModule(this)
            }
        }
        fun texts(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return shownTexts(activity.window.decorView)
        }
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }
        val viewFull = activity.getString(R.string.view_full_list)
        await { viewFull in texts() }
        // Collapsed, the players' list shows ranks 2 and 3 under its rank-1 player (the second list names teams).
        assertTrue(texts().containsAll(listOf("Top 10 - Players - Teams", "Total points", "Mateo Andres Ruiz Salgado")))
        assertEquals(2, texts().count { it == "Sam Carter" })
        semanticsNodes(activity.window.decorView, merged = true).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == viewFull }
        }.config[SemanticsActions.OnClick].action!!()
        await { activity.getString(R.string.hide_full_list) in texts() }
        // The players' list now shows ranks 2 to 10.
        assertEquals(9, texts().count { it == "Sam Carter" })

        navigate("rugbyPlayerDetailScreen")
        await { "LOPETI" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("ALE", "LOPETI", "12")))

        // The players module route draws the stand-in squad's players on their cards, in the card colours its theme provides.
        navigate("rugbyPlayerModule")
        await { "Unai Mora" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Jon Ibarra", "Unai Mora")))
    }
}
