/*
 * Renders a person's detail screen: a header picked by variant, a middle section, a footer, then a
 * tab row over a horizontal pager. ShowPlayerInfo keeps two pieces of state that the competition
 * bottom sheet and the stats page share: a saveable flag that opens the sheet, and the selected
 * competition, which the stats page reads. Whether the person counts as staff is decided from the
 * type of the first squad. That choice sets both the tab list and what each pager page draws.
 * CardWrapper gives variant C a card with a number, name and position header, and passes the body
 * through unchanged for the other variants.
 */
package app.player.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import player.DetailPlayer
import app.football.model.Category
import app.football.players.PersonType
import app.mapper3.toClub
import app.mapper3.toClubList
import app.ui.components.CustomBottomSheetSelector
import app.ui.components.CustomCard
import app.style.playerdetail.playerListColors
import wsc.VerticalMoments
import app.football.stats.ShowStatsPlayer
import com.weldaria.styles.ui.theme.Theme
import ui.allplayers.getPlayerPosition
import variants.TopA
import variants.TopB
import variants.TopC
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow

@Composable
fun CardWrapper(variant: FooterVariant, detailPlayer: DetailPlayer, body: (@Composable () -> Unit)) {
    // Only variant C gets the card and its header; variant A, for example, reaches the else branch
    // and the body is drawn with no added padding, shape or card colour.
    if (variant == FooterVariant.C) {
        CustomCard(modifier = Modifier
            .fillMaxWidth()
            .padding(start = Theme.spacing.medium, end = Theme.spacing.medium, bottom = Theme.spacing.medium),
            colors = CardDefaults.cardColors(containerColor = Theme.colors.cardBackground),
            shape = RoundedCornerShape(Theme.shapes.corners.medium),
            true
        ) {
            // The header reads the first squad's number and position; a person with no squad shows
            // neither.
            Column(verticalArrangement = Arrangement.Top) {
                Row(horizontalArrangement = Arrangement.Start) {
                    // -1 and 0 mean the person has no shirt number
                    Text(text = if (detailPlayer.squads.isNotEmpty() && detailPlayer.squads[0].shirtNumber != -1 && detailPlayer.squads[0].shirtNumber != 0)
                        detailPlayer.squads[0].shirtNumber.toString() else "",
                        modifier = Modifier.padding(horizontal = Theme.spacing.medium),
                        color = playerListColors().cardCNumberColor!!,
                        style = Theme.typography.numberStyle
                    )

                    // weight(1f) gives this column the row width left after the number, so a long
                    // name ellipsizes instead of pushing past the card edge.
                    Column(modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        val knownName = detailPlayer.nickname
                        // The nickname is the title when it is non-null and non-empty; otherwise
                        // the full name takes its place.
                        Text(text = if (!knownName.isNullOrEmpty()) knownName else detailPlayer.name,
                            modifier = Modifier.fillMaxWidth(),
                            color = playerListColors().cardCNameColor!!,
                            style = Theme.typography.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The full name appears as a smaller second line only when the nickname
                        // took the title, so the name is never shown twice. It is capped at 250dp
                        // wide and two lines.
                        if(!knownName.isNullOrEmpty()) {
                            Text(text = detailPlayer.name, modifier = Modifier
                                .width(250.dp).padding(top = Theme.spacing.small, end = Theme.spacing.medium),
                                color = playerListColors().cardCNameColor!!,
                                style = Theme.typography.caption,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }

                        // The position comes from the first squad only and is blank when the
                        // person has no squads.
                        Text(text = if (detailPlayer.squads.isNotEmpty()) getPlayerPosition(detailPlayer.squads[0]) else "",
                            modifier = Modifier.fillMaxWidth(),
                            color = playerListColors().cardCPositionColor!!,
                            style = Theme.typography.caption
                        )
                    }
                }

                // The body sits inside the same column, below the header row.
                body()
            }
        }
    } else {
        body()
    }
}

/**
 * A and B use the primary background and C uses the secondary surface; any other variant also
 * falls back to the primary background.
 */
@Composable
private inline fun getBackgroundByVariant(variant: FooterVariant): Color = when (variant) {
    FooterVariant.A, FooterVariant.B -> Theme.colors.background.primary
    FooterVariant.C -> Theme.colors.surface.secondary
    else -> Theme.colors.background.primary
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ShowPlayerInfo(detailPlayer: DetailPlayer,
                   playerInfoTabs : List<Category>,
                       staffInfoTabs: List<Category>,
                       variant: FooterVariant,
                       mainColor: Color? = null,
                   onSetLanguage: () -> Unit) {

    // This scope is tied to the composition and goes to ScrollToPageHandler together with the
    // pager state when a tab is clicked.
    val coroutineScope = rememberCoroutineScope()
    // This is held as the MutableState object rather than delegated, because the sheet callbacks
    // and ToggleAction write to it directly. Being saveable, the open flag survives configuration
    // changes.
    var showSelector = rememberSaveable { mutableStateOf(false) }
    // The initial selection is the stats entry whose competition is main, else the first entry,
    // else null when there are no stats. It uses plain remember, so it returns to this default
    // whenever remembered state is lost.
    var selectedItem by remember {
        mutableStateOf(
            (detailPlayer.stats.find { it.competition.main } ?: detailPlayer.stats.firstOrNull())
                ?.let { it.toClub() }
        )
    }
    // Skipping the partially expanded state makes the sheet open fully in one step.
    val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is composed only while the flag is true, and openBottomSheet lets it close itself.
    // On save, the chosen id is looked up in a newly built club list; an id with no match sets the
    // selection to null. An empty string is passed as the selected id when nothing is selected.
    if (showSelector.value) {
        CustomBottomSheetSelector(items = detailPlayer.stats.toClubList(),
            title = stringResource(R.string.ch_competition_sheet_title),
            subtitle = stringResource(R.string.ch_competition_sheet_subtitle),
            showDivider = true,
            saveButtonText = stringResource(R.string.ch_selector_sheet_button),
            itemSelected = selectedItem?.id ?: "",
            false,
            bottomSheetState = sheetState2,
            openBottomSheet = { showSelector.value = it },
            onClickButton = { id ->
                showSelector.value = false
                selectedItem = detailPlayer.stats.toClubList().find { it.id == id }
            }
        )
    }

    val bgColor = getBackgroundByVariant(variant)

    Box(modifier = Modifier.fillMaxWidth().background(bgColor)) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            when(variant) {
                FooterVariant.A -> TopA(detailPlayer)
                FooterVariant.B -> TopB(detailPlayer)
                FooterVariant.C -> TopC(detailPlayer)
            }

            // The middle section is always routed through CardWrapper, which decides whether it
            // gets the card header.
            CardWrapper(variant, detailPlayer) {
                Middle(detailPlayer, variant)
            }

            Footer(detailPlayer, variant)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Coaching and medical staff get staffInfoTabs. A person with no squads, or any other
        // type, gets playerInfoTabs.
        val tabs = if(detailPlayer.squads.isNotEmpty() &&
            ((detailPlayer.squads[0].playerType == PersonType.COACHING_STAFF
                    || detailPlayer.squads[0].playerType == PersonType.MEDICAL_STAFF))) staffInfoTabs else playerInfoTabs

        // The page count is read from tabs.size, so the pager and the tab row always agree.
        val pagerState = rememberPagerState { tabs.size }

        Column(verticalArrangement = Arrangement.Top) {
            // Each tab marks itself selected by comparing its own index with the pager's current
            // page.
            CategorizedTabRow(pagerState = pagerState, false) {
                tabs.forEachIndexed { index, category ->
                    CategorizedTab(
                        index = index,
                        selectedIndex = pagerState.currentPage,
                        item = category,
                        onClick = ScrollToPageHandler(pagerState, coroutineScope)
                    )
                }
            }

            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->
                if (detailPlayer.squads.isNotEmpty() &&
                    (detailPlayer.squads[0].playerType == PersonType.COACHING_STAFF
                            || detailPlayer.squads[0].playerType == PersonType.MEDICAL_STAFF)) {
                    when (page) {
                        0 -> Bio(detailPlayer)
                        1 -> VerticalMoments(wscTags = detailPlayer.wscTags, onSetLanguage = onSetLanguage)
                        else -> {}
                    }
                } else {
                    when (page) {
                        0 -> {
                            // The stats are found by matching the competition id to the current
                            // selection. When nothing matches, or the selection is null, an empty
                            // map is shown.
                            val competition = detailPlayer.stats.find { it.competition.id == selectedItem?.id }
                            ShowStatsPlayer(
                                competition?.stats ?: emptyMap<String, Float>(),
                                selectedItem,
                                remember(showSelector) { ToggleAction(showSelector) },
                                detailPlayer.stats.size < 2,
                                mainColor
                            )
                        }
                        1 -> Bio(detailPlayer)
                        2 -> VerticalMoments(wscTags = detailPlayer.wscTags, onSetLanguage = onSetLanguage)
                        else -> {}
                    }
                }
            }
        }
    }
}
