/*
 * Builds a favourite-player picker as lazy-list content: a title item, then for each map entry a
 * header and a grid of players, three per row. An instance is passed where a LazyListScope builder
 * is expected and adds its items when invoked. Selection lives in two caller-owned MutableState
 * holders, which each cell reads and the tap handler toggles before reporting the id through
 * onSelect.
 */
package app.onboarding.rentador

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.players.Player2
import app.ui.components.HorizontalGap
import com.weldaria.maker.common.R
import java.util.Locale
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * groups maps each header key to its players; either state holder may be null, in which case reads
 * and writes through it are skipped.
 */
@OptIn(ExperimentalLayoutApi::class)
class RentaDorLazyContent(
    private val groups: Map<String, List<Player2>>,
    private val selectedId: MutableState<String>?,
    private val selectedFlag: MutableState<Boolean>?,
    private val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Emits one title item plus two items per group, so 4 groups give 9 list items.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.run {

            item {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 0.dp, vertical = getSpacings().sectionPadding),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        modifier = Modifier.padding(top = getSpacings().small),
                        text = stringResource(R.string.choose_favourite_player),
                        style = getTypography().title,
                        color = unnamed.ComposeRowEnd.textColor()
                    )
                }
            }

            // Groups appear in the map's iteration order; Locale.ROOT keeps the uppercased header
            // the same whatever the device locale.
            groups.forEach { (character, players) ->
                item {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = character.uppercase(Locale.ROOT),
                        style = getTypography().sectionHeader,
                        color = getColors().text.primary
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                    // With 100dp cells and maxItemsInEachRow = 3, 7 players wrap into rows of 3, 3
                    // and 1.
                    FlowRow(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        maxItemsInEachRow = 3
                    ) {
                        players.forEach { player ->
                            RentaDorItemDrawer(
                                modifier = Modifier.width(100.dp),
                                player = player,
                                selectedId = selectedId,
                                onSelected = { id ->
                                    // Tapping the already selected player clears the selection
                                    val playerIdIsSelected = selectedId?.value == id
                                    if(playerIdIsSelected) {
                                        selectedFlag?.value = false
                                        // An empty string marks no selection, yet onSelect below
                                        // still receives the tapped id when deselecting.
                                        selectedId?.value = ""
                                    } else {
                                        // With a null selectedId the comparison above is null ==
                                        // id, which is false, so every tap lands here and the
                                        // writes are skipped.
                                        selectedFlag?.value = true
                                        selectedId?.value = id
                                    }
                                    onSelect(id)
                                }
                            )
                        }
                        // Filler for an incomplete last row
                        if (players.size % 3 != 0) {
                            // 5 players leave 5 % 3 = 2 in the last row, so this call is added
                            // after them; 6 players skip it.
                            HorizontalGap.Draw(100, Modifier)
                        }
                    }
                    // Bottom gap between this group's grid and the next header.
                    Spacer(modifier = Modifier.height(56.dp))
                }
            }
        }
    }

}
