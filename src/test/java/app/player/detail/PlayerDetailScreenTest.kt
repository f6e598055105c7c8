/*
 * Draws two composables in bare ComponentActivity instances and checks layout and text through
 * their semantics nodes. The first draws the goals stats section, opens it, and requires the Goal
 * ratio row to start no higher than the bottom of the Right foot entry. The second loads a player
 * through PlayerDetailViewModel, empties that player's squads, and requires the layout C card
 * header to still show the player's name.
 */
package app.player.detail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.football.stats.DisplayStatsGoals
import app.style.playerdetail.ProvidePlayerListColors
import app.theme4.AppThemeOverrides
import com.weldaria.maker.core.click
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.semanticsNodes
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 42 drawn: the goals section of the player page's stats tab, and the card header of layout C. */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailScreenTest {

    @Test
    fun theOpenedGoalsSectionListsItsRowsBelowTheChartLegend() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Goals 4 over 2 games played, drawn with three colours.
        activity.setContent { DisplayStatsGoals(Modifier, mapOf("goals" to 4f, "gamesPlayed" to 2f), listOf(Color.Red, Color.Green, Color.Blue)) }
        // The click below needs a semantics tree to search, so the test waits until one exists.
        waitUntil { semanticsNodes(activity.window.decorView).isNotEmpty() }
        click("Goals stats")
        // Uses the merged semantics tree and returns null when no node carries exactly this text.
        fun bounds(text: String) = semanticsNodes(activity.window.decorView, merged = true)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.boundsInWindow
        waitUntil { bounds("Goal ratio") != null }
        // top at or below the other row's bottom means the rows do not overlap and Goal ratio is
        // the lower one.
        assertTrue(bounds("Goal ratio")!!.top >= bounds("Right foot")!!.bottom)
    }

    /** The card header of layout C shows a person who is in no squad by name. */
    @Test
    fun theCardHeaderShowsAPersonWithoutASquad() = withStandInServer {
        val viewModel = graphViewModel(PlayerDetailViewModel::class.java, "playerId" to "p3")
        idleUntil { viewModel.uiStateDetailPlayer.value.detailPlayer.value != null }
        // Squads are emptied in the test, so the case holds whatever squads the loaded player has.
        val person = viewModel.uiStateDetailPlayer.value.detailPlayer.value!!.copy(squads = emptyList())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProvidePlayerListColors(AppThemeOverrides()) { CardWrapper(FooterVariant.C, person) {} } }
        // The wait is for the name to appear among the texts shown after composition.
        waitUntil { person.name in shownTexts(activity.window.decorView) }
        assertTrue(person.name in shownTexts(activity.window.decorView))
    }
}
