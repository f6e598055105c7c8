/*
 * Renders a rugby player statistics screen where a selector text opens a bottom sheet of three
 * categories, and the chosen category decides which stat sections are drawn below it. The chosen
 * category is kept as a string resource id in state inside RugbyPlayerStatsDrawer, and both the
 * sheet and the when block read it. For each stat type in that category,
 * DisplayPlayerStatsByCategory gets a player list from createListPlayersMock, sorts it and keeps
 * the top three. It draws a ranked row per player and highlights those tied at the highest points.
 */
package app.stats3

import ads.AppColors
import app.mapping7.DtoMapper
import app.mapping8.getStatTypes
import app.rugby.playerstats.RugbyPlayerStatComponent
import app.rugby.playerstats.StatsCategory
import app.ui.components.TextSelector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.ListModalBottomSheet
import com.weldaria.maker.common.R
import rugby.pickplayer.ui.ImageSource
import mock.RugbyPlayerMock
import mock.RugbyPlayerMock.PlayerSamples
import ui.theme.Theme
import ui.theme.getTypography
import unnamed.ColorHelper

/**
 * Draws a titled card with up to three ranked rows. listPlayers needs at least three entries,
 * because subList(0,3) throws on a shorter list. Rows with null or zero points are left out, but
 * ranking comes from the position in the sorted top three, not from a count of drawn rows, so a
 * skipped row leaves a gap in the numbers.
 */
@Composable
fun DisplayPlayerStatsByCategory(
    titleCategory: String,
    listPlayers: List<RugbyPlayerMock>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background())
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = titleCategory,
            color = ColorHelper.textColor(),
            style = getTypography().bodyLarge,
        )

        // Null points count as 0.0 while comparing, but the chosen player's stored points are
        // returned. So maxPlayerValue is null for an empty list. Example: for the DEFENCE list
        // with 11, 7 and 3 points it is 11, and only the 11-point player lands in winners.
        val maxPlayerValue = listPlayers.maxByOrNull { it.points?:0.0f }?.points
        // Every player sharing the highest value is highlighted as a winner.
        val winners = listPlayers.filter { it.points == maxPlayerValue }
        // PlayerStatsComparator sets the order, and only the first three after sorting are
        // considered for display.
        listPlayers.sortedWith(PlayerStatsComparator<RugbyPlayerMock>()).subList(0,3)
            .forEachIndexed { index, player ->
                if (player.points != null && player.points!= 0.0f){
                    // isSelected marks every drawn row tied at the top value. Local-team players
                    // get a blue background and the rest get green.
                    RugbyPlayerStatComponent(
                        ranking = (index + 1).toString(),
                        player = player.image,
                        name = player.name,
                        points = DtoMapper.formatNumber(player.points),
                        isSelected = winners.contains(player),
                        backgroundColor = if (player.localTeam) Color.Blue else Color.Green,
                        onPlayerClick = NoOpAction,
                    )
                }
            }
    }
}

/**
 * Wires the category state to the sheet. Tapping the selector goes through isAlertVisible, which
 * composes the sheet, and picking an option stores that category's title resource and closes the
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RugbyPlayerStatsDrawer(
    modifier: Modifier = Modifier,
) {
    // The category is stored as its title resource id, which is also the key the when block below
    // matches on. Plain remember resets it to GENERAL when the activity is recreated, while
    // isAlertVisible uses rememberSaveable and survives that.
    var selectedTitle = remember { mutableStateOf(StatsCategory.GENERAL.titleRes) }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val isAlertVisible = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    if (isAlertVisible.value) {
        // This order fixes the index mapping. The options are built from this same list, so the
        // selectedIndex the sheet reports indexes straight back into it.
        val categories = listOf(
            StatsCategory.GENERAL,
            StatsCategory.ATTACK,
            StatsCategory.DEFENCE,
        )
        ListModalBottomSheet(
            title = stringResource(R.string.rugby_player_stats),
            options = categories.map { stringResource(it.titleRes) },
            sheetState = sheetState,
            selectedText = stringResource(selectedTitle.value),
            onDismiss = { isAlertVisible.value = false },
            onSelect = { selectedIndex ->
                selectedTitle.value = categories[selectedIndex].titleRes
                isAlertVisible.value = false
            },
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // ToggleSheetAction gets the same sheetState and visibility flag that the sheet block
        // above reads.
        TextSelector(
            text = stringResource(selectedTitle.value),
            onClick = ToggleSheetAction(
                scope = scope,
                sheetState = sheetState,
                visible = isAlertVisible,
            ),
            modifier = Modifier.padding(
                horizontal = Theme.spacings.size40,
            ),
        )

        Spacer(Modifier.height(16.dp))

        // Each branch draws one section per stat type in the category. All sections in a category
        // receive the same player list, because createListPlayersMock is keyed by category, not by
        // stat type. A title resource outside these three draws nothing below the selector.
        when (selectedTitle.value) {
            StatsCategory.GENERAL.titleRes -> {
                getStatTypes().filter { it.category == StatsCategory.GENERAL.key }
                    .forEach { statsType ->
                        DisplayPlayerStatsByCategory(
                            titleCategory = stringResource(statsType.titleRes),
                            listPlayers = createListPlayersMock(StatsCategory.GENERAL.key),
                        )
                        Spacer(Modifier.height(16.dp))
                    }
            }
            StatsCategory.ATTACK.titleRes -> {
                getStatTypes().filter { it.category == StatsCategory.ATTACK.key }
                    .forEach { statsType ->
                        DisplayPlayerStatsByCategory(
                            titleCategory = stringResource(statsType.titleRes),
                            listPlayers = createListPlayersMock(StatsCategory.ATTACK.key),
                        )
                        Spacer(Modifier.height(16.dp))
                    }
            }
            StatsCategory.DEFENCE.titleRes -> {
                getStatTypes().filter { it.category == StatsCategory.DEFENCE.key }
                    .forEach { statsType ->
                        DisplayPlayerStatsByCategory(
                            titleCategory = stringResource(statsType.titleRes),
                            listPlayers = createListPlayersMock(StatsCategory.DEFENCE.key),
                        )
                        Spacer(Modifier.height(16.dp))
                    }
            }
        }
    }
}

/**
 * Returns fixed sample players per category key: three for GENERAL, five for ATTACK and three for
 * DEFENCE. Any other key falls back to the GENERAL samples, so every result has at least the three
 * entries that DisplayPlayerStatsByCategory needs.
 */
@Composable
fun createListPlayersMock(
    type: String,
): List<RugbyPlayerMock> {
    return when (type) {
        StatsCategory.GENERAL.key -> {
            listOf(
                PlayerSamples.samplePlayerOne(),
                PlayerSamples.samplePlayerTwo(),
                PlayerSamples.samplePlayerThree(),
            )
        }
        // Two inline players with 11 and 9 points come before the shared samples, and the
        // comparator decides which three of the five are shown.
        StatsCategory.ATTACK.key -> {
            listOf(
                RugbyPlayerMock(
                    id = "4",
                    name = "Alex Sample",
                    image = ImageSource.PickPlayerImageData(url = ""),
                    points = 11f,
                    localTeam = true,
                ),
                RugbyPlayerMock(
                    id = "5",
                    name = "Jamie Sample",
                    image = ImageSource.PickPlayerImageData(url = ""),
                    points = 9f,
                    localTeam = true,
                ),
                PlayerSamples.samplePlayerOne(),
                PlayerSamples.samplePlayerTwo(),
                PlayerSamples.samplePlayerThree(),
            )
        }
        // Only DEFENCE is built entirely from inline players, with 11, 7 and 3 points. One of them
        // is not on the local team, so both row colours appear.
        StatsCategory.DEFENCE.key -> {
            listOf(
                RugbyPlayerMock(
                    id = "4",
                    name = "Alex Sample",
                    image = ImageSource.PickPlayerImageData(url = ""),
                    points = 11f,
                    localTeam = true,
                ),
                RugbyPlayerMock(
                    id = "3",
                    name = "Robin Sample",
                    image = ImageSource.PickPlayerImageData(url = ""),
                    points = 7f,
                    localTeam = true,
                ),
                RugbyPlayerMock(
                    id = "6",
                    name = "Casey Sample",
                    image = ImageSource.PickPlayerImageData(url = ""),
                    points = 3f,
                    localTeam = false,
                ),
            )
        }
        else -> {
            listOf(
                PlayerSamples.samplePlayerOne(),
                PlayerSamples.samplePlayerTwo(),
                PlayerSamples.samplePlayerThree(),
            )
        }
    }
}
