/*
 * Draws a competition's calendar screen from view model state. The screen has a gameweek header
 * with back and forward arrows, then one body: an empty state, a progress bar, an error view or a
 * lazy list of matches. CalendarCompetitionMatchDrawer reads viewModel.emptyState first and
 * composes HeaderMatchWeek and gamesByEditionState only when that empty state is not shown. The
 * header's arrows move selectedGameweekIndex and then call selectCurrentGameweek, and the drawer
 * recomposes from whatever state the view model then exposes. BackOrNextButton is the shared 48 dp
 * arrow button, and ShowGame draws one game only for the LIST variant.
 */
package app.calendar.matches

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.state.EmptyStateWidget
import app.carousel.state.Module
import app.config.Config
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.either.Either
import app.zenralor.QuaviLorPlayer
import app.ui.components.BoxWithPadding
import app.ui.components.GenericButton
import app.ui.components.ProgressBarModule
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.calendar.GameTypeList
import ui.theme.LocalColors
import ui.theme.LocalSpacings
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import app.matches.MatchList as CalendarVariant

/**
 * Square 48 dp arrow button whose icon tint follows the enabled flag. The button colors set no
 * disabled content color, so the faded icon comes from the explicit tint below.
 */
@Composable
fun BackOrNextButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconRes: Int
) {
    // Both disabled colors are the normal footer colors at 40% alpha, so a disabled arrow looks
    // like a faded copy of the same button.
    val disabledContainer = colors.shadow.footerBackground.copy(alpha = 0.40f)
    val disabledContent = colors.shadow.footerIcon.copy(alpha = 0.40f)
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colors.shadow.footerBackground,
        contentColor = colors.shadow.secondary,
        disabledContainerColor = disabledContainer
    )
    GenericButton(
        onClick = onClick,
        modifier = Modifier.height(48.dp).width(48.dp),
        colors = buttonColors,
        enabled = enabled
    ) {
        // ContentScale.None draws the icon at its own size instead of scaling it to the button.
        // The tint switches between the full footer icon color and the 40% version depending on
        // enabled.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "arrow",
            colorFilter = if (enabled)
                ColorFilter.tint(LocalColors.current.shadow.footerIcon)
            else
                ColorFilter.tint(disabledContent),
            contentScale = ContentScale.None,
        )
    }
}

/**
 * Chooses exactly one body in a fixed order: a shown empty state wins over everything, even
 * loading, then loading, then the Right or Left result. A Right whose value is null draws only the
 * header.
 */
@Composable
fun CalendarCompetitionMatchDrawer(
    calendarVariant: CalendarVariant,
    viewModel: CalendarCompetitionMatchesViewModel,
    module: Module,
    onMatchClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // Remembered at drawer level, outside the branches, so the scroll position is kept when the
    // list leaves composition during loading and comes back.
    val listState = rememberLazyListState()
    val spacings = LocalSpacings.current

    BoxWithPadding(
        modifier = Modifier.padding(horizontal = spacings.size40)
    ) {
        // Fixing the column to the screen height in dp gives the LazyColumn below a bounded height
        // to scroll within.
        Column(
            modifier = Modifier.height(
                LocalConfiguration.current.screenHeightDp.dp
            )
        ) {
            val emptyState = viewModel.emptyState.value
            if (emptyState.show) {
                // A module state supplies configured empty content with its own click action;
                // without one, a generic no-results message is shown instead.
                val emptyData = module.state
                if (emptyData != null) {
                    EmptyStateWidget(
                        emptyData.empty,
                        onClick = onEmptyStateClick
                    )
                } else {
                    EmptyView(
                        message = stringResource(
                            id = R.string.no_results_available
                        )
                    )
                }
            } else {
                // The header is composed for the loading, error and data branches alike, so the
                // gameweek arrows stay usable while a week loads or fails.
                HeaderMatchWeek(viewModel)
                val state = viewModel.gamesByEditionState.value
                if (state.loading) {
                    Column(
                        modifier = Modifier.height(
                            LocalConfiguration.current.screenHeightDp.dp
                        )
                    ) {
                        ProgressBarModule()
                    }
                } else {
                    when (val result = state.gamesByEdition) {
                        is Either.Right -> {
                            // A null value inside Right composes nothing here, leaving just the
                            // header.
                            result.value?.let { matchweek ->

                                LaunchedEffect(matchweek) {
                                    MatchesLoadEffect(viewModel, matchweek).invokeSuspend()
                                }
                                // An empty week uses the same fallback as the top-level empty
                                // state: module content if present, otherwise the no-results
                                // message.
                                if (matchweek.data.isEmpty()) {
                                    val emptyData = module.state
                                    if (emptyData != null) {
                                        EmptyStateWidget(
                                            emptyData.empty,
                                            onClick = onEmptyStateClick
                                        )
                                    } else {
                                        EmptyView(
                                            message = stringResource(
                                                id = R.string.no_results_available
                                            )
                                        )
                                    }
                                } else {
                                    // Items come from MatchListBuilder, with size40 spacing
                                    // between items and the same padding above the first and below
                                    // the last.
                                    LazyColumn(
                                        state = listState,
                                        contentPadding = PaddingValues(vertical = spacings.size40),
                                        verticalArrangement = Arrangement.spacedBy(spacings.size40),
                                        content = MatchListBuilder(
                                            matchCollection = matchweek,
                                            viewModel = viewModel,
                                            viewMode = calendarVariant,
                                            onMatchClick = onMatchClick
                                        )
                                    )
                                }
                            }
                        }

                        is Either.Left -> {
                            // Retrying is delegated to CalendarRefreshAction built around the same
                            // view model.
                            ErrorView(
                                error = result.leftValue,
                                onTryAgain = CalendarRefreshAction(viewModel)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the selected gameweek's name with back and forward arrows that move the view model's
 * selected index within the bounds of its gameweeks list.
 */
@Composable
fun HeaderMatchWeek(viewModel: CalendarCompetitionMatchesViewModel) {
    Column(
        modifier = Modifier.padding(top = spacings.size40)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width left after the two 48 dp buttons and
            // spacers, cut to one line with an ellipsis.
            Text(
                text = viewModel.selectedGameweekName.value,
                style = typography.body,
                color = LocalColors.current.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )

            Spacer(Modifier.width(16.dp))

            // This holds the view model's own int state object, so writing intValue updates the
            // view model and recomposes both buttons; the variable itself is never reassigned.
            var selectedIndex = viewModel.selectedGameweekIndex
            // Step back to the previous gameweek, if there is one
            BackOrNextButton(
                onClick = {
                    if (viewModel.gameweeks.value.isNotEmpty()) {
                        // The index only moves when it is above zero, and selectCurrentGameweek is
                        // called only when it actually moved: from index 2 a click gives 1, while
                        // at 0 nothing happens.
                        if (selectedIndex.intValue > 0) {
                            selectedIndex.intValue -= 1
                            viewModel.selectCurrentGameweek()
                        }
                    }
                },
                enabled = selectedIndex.intValue > 0,
                iconRes = IconUtils.getIconResourceId(
                    "arrow_left",
                    objectStyle.iconTheme
                )
            )

            Spacer(Modifier.width(16.dp))

            // Step forward to the next gameweek, if there is one
            BackOrNextButton(
                onClick = {
                    if (viewModel.gameweeks.value.isNotEmpty()) {
                        // With 5 gameweeks the last index is 4, so from 3 a click moves to 4, and
                        // at 4 the check fails and nothing changes.
                        if (selectedIndex.intValue < viewModel.gameweeks.value.size - 1) {
                            selectedIndex.intValue += 1
                            viewModel.selectCurrentGameweek()
                        }
                    }
                },
                enabled = selectedIndex.intValue < viewModel.gameweeks.value.size - 1,
                iconRes = IconUtils.getIconResourceId(
                    "arrow_right",
                    objectStyle.iconTheme
                )
            )
        }
    }
}

/**
 * Draws one game with GameTypeList, passing the player, config and click handler through
 * unchanged.
 */
@Composable
fun ShowGame(
    calendarCompetitionVariant: CalendarVariant,
    matchWeek: GamesItem,
    quaviLor: QuaviLorPlayer?,
    config: Config,
    onMatchClick: (GamesItem) -> Unit
) {
    // Only the LIST variant has a row here; for any other variant nothing is composed.
    if (calendarCompetitionVariant == CalendarVariant.LIST) {
        GameTypeList(
            gamesItem = matchWeek,
            quaviLor = quaviLor,
            config = config,
            onGameClick = onMatchClick
        )
    }
}
