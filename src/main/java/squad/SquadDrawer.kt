/*
 * Renders a team squad from SquadViewModel's state. It shows a progress bar while loading. On an
 * error or an empty list it draws nothing and calls showContentPlayersModule(false). Otherwise it
 * lays out the players in one FlowRow, grouped under text headers, and the groups are rebuilt on
 * every recomposition.
 */
package squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.football.model.PlayersListCard
import app.football.players.Player2
import app.ui.components.ProgressBarModule
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import ui.allplayers.Player
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun SquadDrawer(
    viewModel: SquadViewModel = hiltViewModel(),
    modifier: Modifier,
    showContentPlayersModule: (Boolean) -> Unit,
    onPlayerClick: (Player2) -> Unit,
) {
    // Reading .value of this MutableState subscribes the composable, so it recomposes whenever the
    // view model swaps in a new SquadUiState.
    val uiState = viewModel.uiState.value

    // Branches are tried in order, so loading wins even though the squad field still holds its
    // default Right(null) during that phase.
    when {

        uiState.loading -> {
            ProgressBarModule()
        }

        uiState.squad is Either.Right -> {
            val data = uiState.squad.value
            // A Right holding null, which is also the state before loading begins, matches no
            // inner branch and draws nothing.
            data?.let {
                if (data.data.isEmpty()) {
                    showContentPlayersModule(false)
                } else {
                    // Players are grouped by position, falling back to role
                    val groupedList = mutableMapOf<String, MutableList<Player2>>()
                    // mutableMapOf keeps insertion order, so groups appear in the order in which
                    // their first player occurs in the list.
                    data.data.forEach { player ->
                        val groupKey = player.position.name.ifEmpty { player.role.name.ifEmpty { "" } }
                        if(!groupedList.contains(groupKey)) {
                            groupedList[groupKey] = mutableListOf()
                        }
                        groupedList[groupKey]?.add(player)
                    }
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = getSpacings().xLarge,  vertical = getSpacings().small),
                            mainAxisSize = SizeMode.Expand,
                            mainAxisAlignment = FlowMainAxisAlignment.SpaceBetween,
                            crossAxisAlignment = FlowCrossAxisAlignment.Start,
                            crossAxisSpacing = getSpacings().large,
                        ) {
                            groupedList.forEach() {
                                // fillMaxWidth makes each header fill a whole FlowRow line, so
                                // that group's player cards start on the line below it; with
                                // softWrap off, text wider than the line ends in an ellipsis.
                                Text(
                                    text = it.key,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = getSpacings().xSmall, vertical = getSpacings().xxSmall),
                                    color = getColors().text.primary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 2,
                                    style = getTypography().subtitle,
                                )
                                it.value.forEach {
                                    Player(playerVariant = PlayersListCard.A, player = it, onPlayerClick = onPlayerClick)
                                }
                            }

                        }
                    }
                }
            }
        }

        uiState.squad is Either.Left -> {
            // An error draws no UI here; the caller learns of it only through the callback.
            showContentPlayersModule(false)
        }
    }

}
