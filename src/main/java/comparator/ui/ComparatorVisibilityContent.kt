/*
 * Draws the two-team drawer inside an animated visibility block. It reads the current home team,
 * away team and filter colours through shared Ref holders. Four theme colours are converted to
 * lowercase hex, and these, together with the teams' accent colours, go to TeamNameOrdering to
 * choose the header. TeamsDrawer then shows that header with both teams.
 */
package comparator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.state.Colors
import app.football.players.Team
import navigation4.toHexString
import ui.theme.themeColors
import comparator.drawer.TeamsDrawer
import team.ordering.TeamNameOrdering
import kotlin.jvm.internal.Ref
import java.util.Locale

class ComparatorVisibilityContent(
    private val homeTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val awayTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val selectedFilterState: Ref.ObjectRef<MutableState<Colors?>>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val homeTeam = homeTeamState.element.value
        val awayTeam = awayTeamState.element.value
        // When no filter is selected, a Colors built from three empty strings is passed instead of
        // null.
        val colors = selectedFilterState.element.value ?: Colors("", "", "")

        // Locale.ROOT makes the lowercase conversion the same on every device locale, so the hex
        // values compare consistently with the other colour strings.
        val primaryColor = toHexString(themeColors().main.primary.color).lowercase(Locale.ROOT)
        val secondaryColor = toHexString(themeColors().main.secondary.color).lowercase(Locale.ROOT)
        val tabsColor = toHexString(themeColors().tabs.selected).lowercase(Locale.ROOT)
        val outlineColor = toHexString(themeColors().outline.color).lowercase(Locale.ROOT)

        // A missing team, or a team with no accent colour, gives an empty string rather than null.
        val homeTeamAccent = homeTeamState.element.value?.colorAccent ?: ""
        val awayTeamAccent = awayTeamState.element.value?.colorAccent ?: ""

        val titleParams = TeamNameOrdering.pickNamePair(
            filterSettings = colors,
            mainPrimaryHex = primaryColor,
            mainSecondaryHex = secondaryColor,
            tabsPrimaryHex = tabsColor,
            tabsSecondaryHex = outlineColor,
            homeTeamColorAccentHex = homeTeamAccent,
            awayTeamColorAccentHex = awayTeamAccent,
        )

        TeamsDrawer(
            player1 = homeTeam,
            player2 = awayTeam,
            header = titleParams,
        )
    }
}
