/*
 * Function object that tests whether a team shares the reference team's id.
 */
package comparator.teams

import app.football.players.Team

class TeamIdMatcher(private val referenceTeam: Team) : (Team) -> Boolean {
    override fun invoke(team: Team): Boolean = team.id == referenceTeam.id
}
