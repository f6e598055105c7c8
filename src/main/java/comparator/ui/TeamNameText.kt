/*
 * Shows a team's secondary name as one line of body text in the theme's primary text colour.
 */
package comparator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.football.players.TeamEdition
import ui.match.resolveSecondaryName
import ui.theme.appTypography
import ui.theme.getColors

@Composable
fun TeamNameText(selectedTeam: TeamEdition) {
    // A name too long for the space is cut with an ellipsis. The theme colour's value is turned
    // into a ULong and wrapped in Color.
    Text(
        text = selectedTeam.team.resolveSecondaryName(),
        style = appTypography().bodyText,
        color = Color(getColors(currentComposer, 0).text.primary.toULong()),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
