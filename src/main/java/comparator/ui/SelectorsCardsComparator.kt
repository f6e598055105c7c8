/*
 * Renders two side-by-side selector slots for a comparison screen, with a warning underneath while
 * no complete pair is chosen. Each slot shows an empty placeholder, a player card or a team card.
 * A player wins over a team when both are given for the same side. Card colors come from the
 * supplied hex pairs, falling back to the theme scrim's first or second primary color. Each click
 * callback is forwarded to whatever widget fills its slot.
 */
package comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.football.players.Team
import app.navigation4.hexToColor
import app.ui.components.EmptySelector
import app.ui.components.EmptySelectorWarning
import comparator.teams.ComparatorCardTeamDrawer
import comparator.ui.players.ComparatorCardPlayerDrawer
import player.DetailPlayer
import stats2.TeamStatsInfo
import ui.theme.AppTheme
import ui.theme.getSpacings

/**
 * Every content parameter is optional; leaving both the player and the team of a side null keeps
 * that side a clickable empty selector.
 */
@Composable
fun SelectorsCardsComparator(
    textLabel1: String,
    textLabel2: String,
    warningTextLabel: String,
    color: Color?,
    player1: DetailPlayer? = null,
    player2: DetailPlayer? = null,
    player1Colors: Pair<String?, String?>? = null,
    team1: Team? = null,
    team2: Team? = null,
    team1Stats: TeamStatsInfo? = null,
    team2Stats: TeamStatsInfo? = null,
    teamColors: Pair<String?, String?>? = null,
    onClickSelector1: () -> Unit,
    onClickSelector2: () -> Unit,
) {
    // These theme spacings are used only for the warning's padding below.
    val spacings = getSpacings()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Both slots use weight(1f), so they split the width left after the 8dp spacer evenly, and
        // each is at least 240dp tall so that empty and filled cards line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A side counts as empty only when both its player and its team are null.
            if ((player1 == null) && (team1 == null)) {
                EmptySelector(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 240.dp),
                    textLabel1,
                    color,
                    onClickSelector1
                )
            } else {
                // If player1 and team1 are both set, only the player card is drawn and team1 with
                // its stats is ignored.
                if (player1 != null) {
                    // The color is hex-parsed from the first entry of player1Colors; a null pair
                    // or a null entry falls back to the scrim's first primary.
                    ComparatorCardPlayerDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        player1,
                        player1Colors?.first?.let{ hexToColor(it) } ?: AppTheme.LocalColors.current.getScrim().first.primary,
                        onClickSelector1
                    )
                } else if (team1 != null) {
                    // team1Stats may be null and is handed over as is.
                    ComparatorCardTeamDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        team1,
                        team1Stats,
                        teamColors?.first?.let{ hexToColor(it) } ?: AppTheme.LocalColors.current.getScrim().first.primary,
                        onClickSelector1
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // Mirrors the first slot, using textLabel2 and onClickSelector2.
            if ((player2 == null) && (team2 == null)) {
                EmptySelector(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 240.dp),
                    textLabel2,
                    color,
                    onClickSelector2
                )
            } else {
                if (player2 != null) {
                    // The second player card reads the second entry of player1Colors, or else the
                    // scrim's second primary.
                    ComparatorCardPlayerDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        player2,
                        player1Colors?.second?.let{ hexToColor(it) } ?: AppTheme.LocalColors.current.getScrim().second.primary,
                        onClickSelector2
                    )
                } else if (team2 != null) {
                    // Uses teamColors.second, with the same fallback to the scrim's second
                    // primary.
                    ComparatorCardTeamDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        team2,
                        team2Stats,
                        teamColors?.second?.let{ hexToColor(it) } ?: AppTheme.LocalColors.current.getScrim().second.primary,
                        onClickSelector2
                    )
                }
            }
        }
        // The warning is hidden only when one kind is filled on both sides. For example, player1
        // plus player2 hides it, while player1 plus team2 still shows it because neither pair is
        // complete.
        if (
            ((player1 == null) || (player2 == null)) &&
            ((team1 == null) || (team2 == null))
        ) {
            // The warning takes only the label; it has no click handler.
            EmptySelectorWarning(
                modifier = Modifier.padding(
                    horizontal = spacings.horizontal,
                    vertical = spacings.vertical,
                ),
                warningTextLabel
            )
        }
    }
}
