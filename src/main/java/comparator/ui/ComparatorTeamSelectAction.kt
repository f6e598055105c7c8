/*
 * Click action for a team entry in a dropdown. It puts the team's secondary name into the text
 * field and collapses the menu.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import app.football.players.TeamEdition
import ui.match.resolveSecondaryName

class ComparatorTeamSelectAction(
    private val teamState: TeamEdition,
    private val onNameChange: (String) -> Unit,
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        textState.value = teamState.team.resolveSecondaryName()
        expandedState.value = false
        // The callback receives the team id, not the text just shown.
        onNameChange(teamState.team.id)
    }
}
