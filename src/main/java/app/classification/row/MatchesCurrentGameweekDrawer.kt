/*
 * Draws the current-gameweek matches module inside a shared header/footer frame, picking a layout
 * by how many matches the result holds. The caller passes the view model's state for one preset. A
 * Right result with data is drawn, a Left result switches the frame to its footer, and a missing
 * state draws nothing. Three remembered values survive recompositions: whether the header shows,
 * whether the footer shows, and the footer text. All three are handed to ModuleHeaderFooter on
 * every pass.
 */
package app.classification.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.carousel.GamesCurrentWeekItem
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.either.Either
import app.moduleheader.ModuleHeaderFooter
import ui.state.ScreenState
import ui.theme.spacings

@Composable
internal fun MatchesCurrentGameweekDrawer(
    uiState: MatchesCurrentGameweekViewModel.UiStateMatchesCurrentGameweek?,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderActionClick: (target: PageTarget) -> Unit,
    onMatchClick: (match: GamesItem) -> Unit
) {

    // Starts visible so the header shows while the first result loads; only an empty result turns
    // it off.
    var showHeader by remember {
        mutableStateOf(true)
    }
    // Set by a Left result inside the content and cleared by the next Right result, handled above
    // the Column.
    var showFooter by remember {
        mutableStateOf(false)
    }
    var footerText by remember {
        mutableStateOf("")
    }

    // A delivered result clears the footer, and one with matches shows the header again. This
    // runs outside the content, which ModuleHeaderFooter leaves out while either flag hides it.
    (uiState?.games as? Either.Right)?.value?.let { value ->
        showFooter = false
        if (value.data.isNotEmpty()) showHeader = true
    }

    Column(verticalArrangement = Arrangement.Top) {

        ModuleHeaderFooter(
            moduleHeaderModel,
            onHeaderActionClick,
            showHeader,
            showFooter,
            isErrorOrEmptyModule,
            footerText,
            gridConfig=gridConfig
        ) {
            // Before any load the map has no entry, so uiState and games are null. During loading,
            // games is the default Right(null), which the let below skips, so neither case draws
            // anything.
            when (val games = uiState?.games) {
                is Either.Right -> {
                    val gamesU = games.value
                    gamesU?.let { value ->
                        when {
                            // An empty result hides the header until a later result has matches
                            // again.
                            value.data.isEmpty() -> {
                                showHeader = false
                            }

                            // For example, three matches take this branch and scroll sideways,
                            // while exactly one match falls to the else branch.
                            value.data.size > 1 -> {
                                LazyRow(
                                    contentPadding = PaddingValues(
                                        horizontal = spacings.horizontalPadding),
                                    horizontalArrangement = Arrangement.spacedBy(spacings.itemSpacing)
                                ) {

                                    // The returned value is invoked with this LazyListScope
                                    // receiver, so it can add the row's items.
                                    ClassificationLazyRow(
                                        model = value,
                                        onItemClick = onMatchClick
                                    )(this)
                                }
                            }

                            else -> {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center) {
                                    // A lone match is drawn as one fixed 120 by 146 dp card
                                    // centred across the width rather than in a scrolling row.
                                    GamesCurrentWeekItem(
                                        gamesCurrentWeekItem = value.data.first(),
                                        modifier = Modifier
                                            .width(120.dp)
                                            .height(146.dp),
                                        onMatchClick = onMatchClick
                                    )
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    // An error turns on the footer. The frame then leaves the content out, so only
                    // the next Right result, handled above the Column, turns it off again.
                    showFooter = true
                }
                null -> {

                }
            }
        }
    }
}
