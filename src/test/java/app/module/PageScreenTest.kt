package app.module

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import androidx.lifecycle.ViewModelProvider
import app.carousel.state.Preset
import app.either.Either
import app.matches.module.MatchesCarouselKey
import app.navigation2.GenericTabContent
import app.navigation5.Destination
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.firebase.FirebaseApp
import com.weldaria.maker.core.MainActivity
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.withStandInServer
import stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ui.games.GamesViewModel
import ui.games.getGamesInfoByModule
import java.time.Duration

/**
 * Jobs 8-10, 12, 13 and 18 (and the matches module, job 32, and the team's fixtures list, job 33, on a page): the page route's GenericScreen in the app's activity draws each module of the
 * page with the renderer its type picks, tab by tab on a page of tabs, and applies the page's password and expiry rules.
 */
@RunWith(RobolectricTestRunner::class)
class PageScreenTest {

    private val shownActivities = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /**
     * Ends each test's activity and runs what its ending posts: an effect still waiting on the stand-in (the matches
     * cards' venue look-up) resumes onto Compose's main dispatcher, and a dispatch left on the looper that Robolectric
     * clears after the test would leave that dispatcher stuck and the next tests' screens empty.
     */
    @After
    fun endActivities() {
        shownActivities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** MainActivity with the page route's screen (the route's arguments in the extras), as the page route draws it. */
    private fun show(pageId: String, nav: NavHostController? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val intent = Intent(app, MainActivity::class.java).putExtra("pageId", pageId).putExtra("tabBar", "true")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shownActivities += it }.get()
        activity.setContent {
            GenericScreen(activity.telemetry, nav ?: rememberNavController(), snackbarHostState = remember { SnackbarHostState() },
                loginManager = activity.loginManager, onLoginClick = {}, onRegisterClick = {}, startService = {}, gamStickyAdContent = {})
        }
        return activity
    }

    private fun MainActivity.texts(): List<String> = shownTexts(window.decorView)

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    /** Runs the app's clock until done holds for the texts on screen or twenty seconds pass; gives those texts. */
    private fun MainActivity.awaitTexts(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done(texts())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return texts()
    }

    private fun MainActivity.await(vararg wanted: String) = awaitTexts { it.containsAll(wanted.toList()) }

    /** Presses the clickable element showing text. */
    private fun MainActivity.click(text: String) {
        semanticsNodes(window.decorView, merged = true).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types the password into the prompt's field and presses its button. */
    private fun MainActivity.submitPassword(password: String) {
        semanticsNodes(window.decorView, merged = true).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        shadowOf(Looper.getMainLooper()).idle()
        click("Hidden modal button")
    }

    /** The page of all modules holding that one module alone, in a grid without tabs. */
    private fun onlyModule(server: StubServer, id: String) {
        val grid = server.store.find("pages", "all-modules")!!.getAsJsonArray("grids")[0].asJsonObject
        val module = grid.getAsJsonArray("areas").flatMap { it.asJsonObject.getAsJsonArray("modules") }.first { it.asJsonObject["id"].asString == id }
        grid.addProperty("type", "no_division")
        grid.add("modules", JsonArray().apply { add(module) })
    }

    /** Job 46: the season stats module's summary shows the team's season figures that come after it is first drawn. */
    @Test
    fun theSeasonStatsSummaryShowsTheFiguresThatComeAfterItIsDrawn() = withStandInServer({ onlyModule(it, "am18") }) {
        // Frames come only as the clock moves, each once the stand-in's answers are in: the figures come between two frames.
        ShadowChoreographer.setPaused(true)
        val activity = show("all-modules")
        val deadline = System.currentTimeMillis() + 20_000
        while ("2 Matches played" !in activity.texts() && System.currentTimeMillis() < deadline) {
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("2 Matches played", "Goals conceded")))
    }

    /** Job 46: a tap on the top-10 module's leader opens that player's detail route. */
    @Test
    fun aTapOnTheTop10LeaderOpensThatPlayer() = withStandInServer({ onlyModule(it, "am19") }) {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable(Destination.PlayerDetailDestination.instance.route + "/{playerId}/{isListPlayers}/{source}/{variant}") {}
            }
        }
        val activity = show("all-modules", nav)
        activity.await("Top scorers", "Sala")
        activity.click("Sala")
        assertEquals("p2", nav.currentBackStackEntry!!.arguments!!.getString("playerId"))
    }

    @Test
    fun eachModuleOfThePageReachesTheRendererOfItsType() = withStandInServer {
        val wanted = listOf("Weldaria win the opener", "New kit presented", "Highlights: WEL 2-1 HAR", "Opener in pictures",
            "Regional League · Gameweek 2", "NOR", "Send")
        val shown = show("home").await(*wanted.toTypedArray())
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    @Test
    fun anExpiredPageShowsItsExpiryMessageInsteadOfThePasswordPrompt() = withStandInServer({ server ->
        server.store.find("pages", "vip")!!.getAsJsonObject("accessControl").apply {
            addProperty("accessControlExpirationDate", "2020-01-01T00:00:00Z")
            addProperty("accessControlActiveAfterExpired", true)
            addProperty("accessControlExpirationMessage", "This page has expired")
        }
    }) {
        val activity = show("vip")
        val shown = activity.await("Members news")
        assertTrue(shown.toString(), "Members news" in shown)
        val warning = activity.window.decorView.webViews().map { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertEquals(1, warning.count { "This page has expired" in it })
        assertFalse("Members only" in shown)
    }

    @Test
    fun aRestrictedPageOpensOnItsPasswordAndKeepsThePromptWithItsErrorOnAWrongOne() = withStandInServer {
        val activity = show("vip")
        activity.await("Members only")
        activity.submitPassword("guess")
        val refused = activity.await("Wrong password")
        assertTrue(refused.toString(), refused.containsAll(listOf("Members only", "Wrong password")))

        activity.submitPassword("members")
        val shown = activity.awaitTexts { "Members-only: training day" in it && "Members only" !in it }
        assertTrue(shown.toString(), "Members-only: training day" in shown && "Members only" !in shown)
    }

    @Test
    fun theMenuTifoAndHighlightModulesShowTheirEntriesAndTexts() = withStandInServer {
        val wanted = listOf("Club", "Members", "Matchday", "Season tickets on sale", "Renew")
        val shown = show("sections").await(*wanted.toTypedArray())
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    @Test
    fun theStandingsModuleShowsTheStandInsTable() = withStandInServer {
        // Under the table's header, the leader WEL's row with its 4 points.
        val shown = show("football").await("Pts table", "1", "WEL", "4")
        assertTrue(shown.toString(), shown.containsAll(listOf("Pts table", "1", "WEL", "4")))
    }

    @Test
    fun eachTabOfThePageOfAllModulesDrawsItsModules() = withStandInServer({ server ->
        // The page without its hero, whose carousel moves on for as long as it is shown.
        server.store.find("pages", "all-modules")!!.getAsJsonArray("grids")[0].asJsonObject
            .getAsJsonArray("areas")[0].asJsonObject.getAsJsonArray("modules").remove(0)
    }) {
        val activity = show("all-modules")
        // Each tab is named by its first titled module; the texts are those of modules no other screen test draws.
        val tabs = linkedMapOf(
            "All news" to listOf("Kit launch film", "Kit launch", "Club magazine: autumn", "Programme: WEL v HAR"),
            "Matches" to listOf("Fixtures carousel", "This gameweek", "Romero", "Sala", "Tickets", "Minutes played",
                "Top scorers", "Seasson leaders"),
            "Next events" to listOf("Open training", "Weldaria Supporters South", "Home shirt 25/26"),
            "Slider" to listOf("FIRST TEAM", "Radio", "Where is the ground?"))
        for ((tab, wanted) in tabs) {
            activity.await(tab)
            activity.click(tab)
            val shown = activity.await(*wanted.toTypedArray())
            assertTrue("$tab: $shown", shown.containsAll(wanted))
        }
    }

    /** A tab whose modules all lack a title gets an empty name, and the page of tabs still shows. */
    @Test
    fun aTabOfUntitledWidgetsAloneLeavesThePageOfTabsShown() = withStandInServer({ server ->
        // Without the hero, whose carousel moves on for as long as it is shown; the widgets tab keeps its untitled text widget alone.
        val areas = server.store.find("pages", "all-modules")!!.getAsJsonArray("grids")[0].asJsonObject.getAsJsonArray("areas")
        areas[0].asJsonObject.getAsJsonArray("modules").remove(0)
        areas[3].asJsonObject.add("modules", JsonArray().apply { add(areas[3].asJsonObject.getAsJsonArray("modules").first { it.asJsonObject["id"].asString == "am35" }) })
    }) {
        val shown = show("all-modules").await("All news", "Matches", "Next events")
        assertTrue(shown.toString(), shown.containsAll(listOf("All news", "Matches", "Next events")))
    }

    /** Job 62: with sign-in on, a guest sees the page route's sign-in widget, and its button opens the DSP sign-in. */
    @Test
    fun aGuestSeesTheSignInWidgetAndItsButtonOpensTheDspSignIn() = withStandInServer({ server ->
        // Without the hero, whose carousel moves on for as long as it is shown.
        server.store.find("pages", "all-modules")!!.getAsJsonArray("grids")[0].asJsonObject
            .getAsJsonArray("areas")[0].asJsonObject.getAsJsonArray("modules").remove(0)
    }) {
        val activity = show("all-modules")
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable(Destination.GenericDestination.instance.route + "/{pageId}?{tabBar}") {
                    GenericTabContent(activity.telemetry, nav, remember { SnackbarHostState() }, activity.loginManager, {}, {}, {}, {})(this, it)
                }
                composable(Destination.LoginDspDestination.instance.route + "/isDeleteAccount={d}/isRegisterClick={r}") { Text("DSP sign-in") }
            }
        }
        activity.awaitTexts { activity.loginManager.isLoggedIn && activity.loginManager.isLoadingProducts }
        nav.navigate("generic/all-modules?true")
        activity.await("Slider")
        activity.click("Slider")
        activity.await("Sign in to the club")
        activity.click("Sign in to the club")
        assertTrue("DSP sign-in" in activity.await("DSP sign-in"))
    }

    @Test
    fun theTeamAndCompetitionPagesDrawTheModulesThatTakeTheirTeamOrCompetitionFromThePage() = withStandInServer {
        // Tab by tab, in a row of tabs: the team's fixtures and players, the competition's gameweek fixtures and clubs.
        val pages = mapOf("team-t1" to listOf("Fixtures" to listOf("Regional League · Gameweek 2", "6 Sep 2030"), "Players" to listOf("Romero", "Sala")),
            "competition-c1" to listOf("Competition fixtures" to listOf("Gameweek 2", "23 Aug 2025"), "Clubs" to listOf("WEL", "Riverside Ground", "HAR")))
        for ((pageId, tabs) in pages) {
            val activity = show(pageId)
            activity.await(*tabs.map { it.first }.toTypedArray())
            val tops = tabs.map { (tab, _) -> semanticsNodes(activity.window.decorView, merged = true)
                .last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tab } }.boundsInRoot.top }
            assertEquals(pageId, 1, tops.distinct().size)
            for ((tab, wanted) in tabs) {
                activity.click(tab)
                val shown = activity.await(*wanted.toTypedArray())
                assertTrue("$tab: $shown", shown.containsAll(wanted))
            }
        }
    }

    /** Job 32: a matches module whose answer comes back without games shows its games again once a later answer brings them. */
    @Test
    fun aMatchesModuleLeftWithoutGamesShowsTheGamesALaterAnswerBrings() = withStandInServer({ onlyModule(it, "am11") }) {
        val activity = show("all-modules")
        activity.await("Regional League · Gameweek 2")
        // The matches module's ViewModel, as the module asked hiltViewModel() for it.
        val games = ViewModelProvider(activity)[GamesViewModel::class.java]
        val (key, loaded) = games.statesByModule.entries.single().toPair()
        val info = (loaded.gamesInfo as Either.Right).value!!
        games.statesByModule[key] = loaded.copy(gamesInfo = Either.Right(info.copy(previous = emptyList(), current = emptyList(), next = emptyList())))
        activity.awaitTexts { "Regional League · Gameweek 2" !in it }

        games.statesByModule[key] = loaded
        val shown = activity.await("Regional League · Gameweek 2")
        assertTrue(shown.toString(), "Regional League · Gameweek 2" in shown)
    }

    /** Job 32: the matches module's first card, handed another game by a later answer, shows that game's ground. */
    @Test
    fun aMatchCardHandedAnotherGameShowsThatGamesGround() = withStandInServer({ onlyModule(it, "am11") }) {
        val other = graphViewModel(GamesViewModel::class.java)
        val preset = Preset.Factory().create().copy(teamId = "t2")
        runBlocking { other.getGamesInfoByModule(preset, MatchesCarouselKey.CARDS.key) }
        val harbour = (other.statesByModule.getValue(preset.presetId + preset.randomHash).gamesInfo as Either.Right).value!!
            .let { it.previous + it.current + it.next }.first { it.id == "g5" }
        val activity = show("all-modules")
        activity.await("Regional League · Gameweek 2", "Riverside Ground")
        val games = ViewModelProvider(activity)[GamesViewModel::class.java]
        val (key, loaded) = games.statesByModule.entries.single().toPair()
        val info = (loaded.gamesInfo as Either.Right).value!!

        games.statesByModule[key] = loaded.copy(gamesInfo = Either.Right(info.copy(next = listOf(harbour) + info.next.drop(1))))
        val shown = activity.await("Harbour Park")
        assertTrue(shown.toString(), "Harbour Park" in shown)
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
        val activity = show("tx-fixtures")
        activity.await("6 Sep 2030")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity.texts().filter { it == "September" }
    }

    /** Job 33: the fixtures list puts a month header above a lone game too. */
    @Test
    fun aLoneGameHasTheHeaderOfItsMonth() = withStandInServer({ fixtures(it, "2030-09-06T18:00:00Z") }) {
        assertEquals(listOf("September"), monthHeadersShown())
    }

    /** Job 33: a game in the same month of the next year starts a month header of its own. */
    @Test
    fun aGameInTheSameMonthOfTheNextYearHasItsOwnHeader() = withStandInServer({ fixtures(it, "2030-09-06T18:00:00Z", "2031-09-06T18:00:00Z") }) {
        assertEquals(listOf("September", "September"), monthHeadersShown())
    }
}
