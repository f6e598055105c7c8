package ui.calendar

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.module.GenericScreen
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.await
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** Job 33: the team's fixtures list (CalendarScreen over CalendarViewModel) on a page: a month header above the first game of each month. */
@RunWith(RobolectricTestRunner::class)
class CalendarScreenTest {

    private val shownActivities = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun endActivities() {
        shownActivities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A page with the fixtures list alone for team tx, whose games (copies of g3) are on those dates, all still to come. */
    private fun fixtures(server: StubServer, vararg dates: String) {
        dates.forEachIndexed { i, date ->
            server.store.put("games", server.store.find("games", "g3")!!.deepCopy().apply {
                addProperty("id", "gx$i"); addProperty("date", date); addProperty("time", date)
                getAsJsonObject("homeTeam").addProperty("id", "tx")
            })
        }
        server.store.put("pages", JsonParser.parseString("""{"id":"tx-fixtures","name":"Fixtures","type":"content","slug":"tx-fixtures","exclusiveContent":false,
            "metadataCollection":[{"id":"md-tx","source":"client","target":"football","targetEntity":"team","targetEntityId":"tx","extra":{"gender":"male"}}],
            "grids":[{"id":"grid-tx","type":"one-column","config":{"fullWidth":true},"modules":[{"id":"tx1","type":"list_calendar","subtype":null,"info":{"title":"Fixtures"},"config":{"distribution":""},"preset":{"limit":5},"data":null}]}]}""") as JsonObject)
    }

    /** The month headers the fixtures page shows once its first game (on 6 Sep) is drawn. */
    private fun monthHeadersShown(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val intent = Intent(app, MainActivity::class.java).putExtra("pageId", "tx-fixtures").putExtra("tabBar", "true")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shownActivities += it }.get()
        activity.setContent {
            GenericScreen(activity.telemetry, rememberNavController(), snackbarHostState = remember { SnackbarHostState() },
                loginManager = activity.loginManager, onLoginClick = {}, onRegisterClick = {}, startService = {}, gamStickyAdContent = {})
        }
        activity.await("6 Sep 2030")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shownTexts(activity.window.decorView).filter { it == "September" }
    }

    @Test
    fun aLoneGameHasTheHeaderOfItsMonth() = withStandInServer({ fixtures(it, "2030-09-06T18:00:00Z") }) {
        assertEquals(listOf("September"), monthHeadersShown())
    }

    @Test
    fun aGameInTheSameMonthOfTheNextYearHasItsOwnHeader() = withStandInServer({ fixtures(it, "2030-09-06T18:00:00Z", "2031-09-06T18:00:00Z") }) {
        assertEquals(listOf("September", "September"), monthHeadersShown())
    }
}
