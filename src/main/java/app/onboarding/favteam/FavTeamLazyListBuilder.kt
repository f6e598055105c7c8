/*
 * Builds the favourite-team list: a header item, then one item holding a flow of fixed-width team
 * cells, three per row. The selected id and the selection flag are Compose state shared by every
 * cell. Each cell's tap goes through a TeamSelectionToggle, which updates that state before
 * calling onSelect.
 */
package app.onboarding.favteam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.players.Team

internal class FavTeamLazyListBuilder(
    private val selectedId: MutableState<String>,
    private val hasSelection: MutableState<Boolean>,
    private val teams: List<Team>,
    private val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.item(content = FavTeamDrawerLambdas.favTeamDrawerLambda)
        scope.item {
            FlowRow(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = 3
            ) {
                for (team in teams) {
                    val modifier = Modifier.width(100.dp)
                    // The toggle is rebuilt only when one of these three objects changes;
                    // otherwise each cell keeps the same toggle across recompositions.
                    val update = remember(selectedId, hasSelection, onSelect) {
                        TeamSelectionToggle(
                            onSelect = onSelect,
                            selectedId = selectedId,
                            isSelected = hasSelection
                        )
                    }
                    FavTeamItemDrawer(
                        modifier = modifier,
                        team = team,
                        selectedId = selectedId,
                        onSelected = update
                    )
                }
                // SpaceBetween would push two cells in a short last row out to both edges. With 8
                // teams the spacer fills the third slot, so those two cells line up with the
                // columns above.
                if (teams.size % 3 != 0) {
                    Spacer(Modifier.width(100.dp))
                }
            }
        }
    }
}
