/*
 * Emits the entries of a team dropdown menu, one per team edition in list order. Each entry shows
 * the team's name and logo and wires its click to an action that gets the team, the select
 * callback and the shared selected-name and expanded states. An empty list produces no entries.
 */
package comparator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.football.players.TeamEdition

internal class TeamSelectorMenuContent(
    private val items: List<TeamEdition>,
    private val onSelect: (String) -> Unit,
    private val selectedName: MutableState<String>,
    private val isExpanded: MutableState<Boolean>
) {

    // One menu entry per team, each showing its name and logo
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        for (item in items) {
            DropdownMenuItem(
                text = { TeamNameText(item) },
                onClick = ComparatorTeamSelectAction(
                    teamState = item,
                    onNameChange = onSelect,
                    textState = selectedName,
                    expandedState = isExpanded
                ),
                leadingIcon = { TeamLogoImage(item) }
            )
        }
    }
}
