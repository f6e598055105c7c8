/*
 * Wraps a team-click lambda in a class and forwards each team id unchanged.
 */
package app.clubs

class TeamIdClickHandler(val onTeamClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(teamId: String) {
        onTeamClick(teamId)
    }

}
