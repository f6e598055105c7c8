/*
 * Lazy-list item that shows one line of round labelling for a group of matches, between a small
 * top spacer and a larger bottom one. Cup rounds put the round name first and other rounds the
 * gameweek name first. The text is cut to one line with an ellipsis and takes its colour from the
 * grid config, falling back to the theme's primary text colour.
 */
package app.peltarel.matches

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.state.GridConfig
import app.ui.utils.resolveTextColor
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

class MatchweekItem(
    private val roundInfo: PeltaRelTabMatchesViewModel.GroupedMatchData,
    private val drawerController: PeltaRelTabMatchesViewModel,
    private val color: GridConfig,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        Spacer(modifier = Modifier.height(spacings.size10))
        // Custom modifier for margin
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacings.size40,
                top = spacings.size10,
                end = spacings.size40,
                bottom = 0.dp
            )
        val gameweekName = roundInfo.gameweekName
        val firstGame = roundInfo.games.firstOrNull()

        // With no games, or a first game without a group, the group part is empty and the
        // three-part labels are skipped.
        val groupName = firstGame?.group?.groupName ?: ""

        val isCup = roundInfo.roundType == "cup"

        val roundName = roundInfo.roundName
        var resolvedText: String

        if (isCup) {
            // For a cup with round Final, gameweek 1 and group A the label reads Final | 1 | A;
            // the same names outside a cup read 1 | Final | A.
            if (gameweekName.isNotEmpty() && roundName.isNotEmpty() && groupName.isNotEmpty()) {
                resolvedText = "$roundName | $gameweekName | $groupName"
            } else if (gameweekName.isNotEmpty() && roundName.isNotEmpty()) {
                resolvedText = androidx.compose.material3.d.b(roundName, " | ", gameweekName)
            } else {
                // The cup fallback shows only roundName, so a cup round with a gameweek but no
                // round name shows an empty line.
                resolvedText = if (roundName.isEmpty()) "" else roundName
            }
        } else {
            if (gameweekName.isNotEmpty() && roundName.isNotEmpty() && groupName.isNotEmpty()) {
                resolvedText = "$gameweekName | $roundName | $groupName"
            } else if (gameweekName.isNotEmpty() && roundName.isNotEmpty()) {
                resolvedText = androidx.compose.material3.d.b(gameweekName, " | ", roundName)
            } else if (gameweekName.isNotEmpty()) {
                resolvedText = gameweekName
            } else {
                // Outside cups, a round name without a gameweek name also yields empty text.
                resolvedText = ""
            }
        }

        val textStyle = typography.bodyMedium
        val textColor = resolveTextColor(color) ?: getColors(composer, 0).text.primary

        Text(
            text = resolvedText,
            modifier = modifier,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        Spacer(modifier = Modifier.height(spacings.size40))
    }
}
