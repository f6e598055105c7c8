package comparator.drawer

import androidx.compose.runtime.Composable
import app.football.players.Team
import comparator.teams.ComparatorStickyCardsTeamsDrawer

/** The sticky row of the two compared teams, in the form the list's sticky header calls it. */
@Composable
fun TeamsDrawer(player1: Team?, player2: Team?, header: Pair<String, String>) =
    ComparatorStickyCardsTeamsDrawer(player1, player2, header)
