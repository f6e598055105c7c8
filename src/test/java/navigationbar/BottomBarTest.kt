/*
 * Turns the backend menu into bar items through NavigationBarViewModel and taps each kind of item
 * against a hand-built NavHostController. mainGraph registers the route patterns that
 * AppNavigation navigates to; a pattern that does not match the built route makes navigate fail,
 * so those strings must follow the routes the app uses. After each tap, the test reads the
 * arguments parsed from the resulting back stack entry.
 */
package navigationbar

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.either.Either
import app.navigation4.AppNavigation
import app.navigation5.Destination
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import navigationbar.ui.navigation.NavigationBarViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Bottom-tab navigation (job 2): the backend menu becomes bar items, and a tap on each kind of item
 * (page, item with children, link, content, locked page) opens its destination with its arguments.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {

    /** The main graph's routes the bar opens, with the patterns MainNavigation registers. */
    private fun mainGraph() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        // composable destinations need a ComposeNavigator registered, or the graph cannot be
        // built.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "start") {
            composable("start") {}
            composable("more") {}
            composable(Destination.GenericDestination.instance.route + "/{pageId}?{tabBar}") {}
            composable(Destination.WebViewModuleDestination.instance.route + "/?url={url}/?title={title}/?isLinkFromNavbar={isLinkFromNavbar}") {}
            // The destination's argument list is passed so that typed arguments, such as
            // isFromNavBar, are parsed with their type instead of as strings.
            composable(Destination.CalroLioDestination.instance.route + "/?layoutType={layoutType}/?itemId={itemId}",
                Destination.CalroLioDestination.instance.arguments) {}
            composable(Destination.ComparatorPageDestination.instance.route + "/?comparatorType={comparatorType}/?pageId={pageId}/isFromNavBar={isFromNavBar}/?team1Id={team1Id}/?team2Id={team2Id}/?player1Id={player1Id}/?player2Id={player2Id}/?competitionId={competitionId}",
                Destination.ComparatorPageDestination.instance.arguments) {}
        }
    }

    @Test
    fun eachKindOfBarItemOpensItsDestination() = withStandInServer {
        val viewModel = graphViewModel(NavigationBarViewModel::class.java)
        viewModel.getNavBarConfig()
        idleUntil { viewModel.uiState.value.config.value != null }
        // Items are keyed by their bar name; if two items shared a name, only the last one would
        // be kept.
        val items = (viewModel.uiState.value.config as Either.Right).value!!.associateBy { it.navBarItem.name }

        // An item with children opens the More tab, which lists them.
        assertEquals("more", items.getValue("Club").route)
        // moreItems is filled as a side effect of loading the config, not by a tap.
        assertEquals(listOf("Members"), viewModel.moreItems.map { it.name })

        val nav = mainGraph()
        // Each call navigates from whatever entry is current and returns the entry it lands on, so
        // the calls stack up on one back stack.
        fun open(name: String) = AppNavigation.navigateToNavBarItem(nav, items.getValue(name)).let { nav.currentBackStackEntry!! }

        assertEquals("home", open("Home").arguments!!.getString("pageId"))
        val link = open("Shop")
        assertEquals("https://shop.example/", link.arguments!!.getString("url"))
        // The link flag arrives as the string "true" because this route declares no types for its
        // arguments.
        assertEquals("true", link.arguments!!.getString("isLinkFromNavbar"))
        val venue = open("Stadium")
        assertEquals("venue" to "v1", venue.arguments!!.getString("layoutType") to venue.arguments!!.getString("itemId"))
        val locked = open("Compare")
        // getBoolean works here only because the comparator route's arguments declare isFromNavBar
        // as a boolean.
        assertEquals("football_comparator_team" to true, locked.arguments!!.getString("comparatorType") to locked.arguments!!.getBoolean("isFromNavBar"))
    }

    @Test
    fun aSecondLoadListsEachChildOnce() = withStandInServer {
        val viewModel = graphViewModel(NavigationBarViewModel::class.java)
        viewModel.getNavBarConfig()
        idleUntil { viewModel.uiState.value.config.value != null }
        // A second load of the same config must not append the children to moreItems again: after
        // two loads the list still holds one "Members".
        viewModel.getNavBarConfig()
        idleUntil { viewModel.uiState.value.config.value != null }
        assertEquals(listOf("Members"), viewModel.moreItems.map { it.name })
    }
}
