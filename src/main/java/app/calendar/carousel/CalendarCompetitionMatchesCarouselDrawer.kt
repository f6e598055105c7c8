package app.calendar.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.cache.combine
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.either.Either
import app.zenralor.QuaviLor
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import app.module.ModuleType
import ui.state.ScreenState
import ui.theme.spacings

/**
 * Carousel for competition matches.
 */
@Composable
internal fun drawCarousel(
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    calendarVariant: ModuleType,
    competitionSkeletonState: CalendarCompetitionMatchesCarouselViewModel.UiStateCompetitionSkeleton?,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onMatchClick: (item: GamesItem) -> Unit,
    onHeaderActionClick: ((PageTarget) -> Unit),
) {
    // Remembered flags that the content lambda below writes during composition and
    // ModuleHeaderFooter reads. The header starts visible and is hidden only when the skeleton ids
    // are empty or the current-week match list is empty.
    val isHeaderVisible = remember { mutableStateOf(true) }
    // Becomes true when either the skeleton or the matches arrive as anything other than
    // Either.Right. Nothing in this function resets it to false.
    val isError = remember { mutableStateOf(false) }
    // Starts empty and is filled with the current gameweek name only when the header model has no
    // title of its own.
    val headerTitle = remember { mutableStateOf("") }

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isHeaderVisible.value,
            isError.value,
            isErrorOrEmptyModule,
            headerTitle.value,
            gridConfig,
        ) {
            // When there is no skeleton state, the content draws nothing and the flags keep their
            // initial values.
            competitionSkeletonState?.let {
                val eitherCompetitionSkeleton = it.competitionSkeleton
                when (eitherCompetitionSkeleton) {
                    is Either.Right -> {
                        val competitionSkeleton = eitherCompetitionSkeleton.value
                        // A Right holding a null skeleton draws nothing and leaves the header
                        // visible.
                        competitionSkeleton?.let {
                            when {
                                // An empty edition id or an empty current gameweek id is enough to
                                // hide the header. In that case no preset load is launched and no
                                // matches are looked up.
                                it.edition.id.isEmpty() || it.currentGameweek.id.isEmpty() -> {
                                    isHeaderVisible.value = false
                                }
                                else -> {
                                    val currentGameweek = competitionSkeleton.currentGameweek
                                    val layoutId = module.preset

                                    // Keyed on Unit, so the preset load runs once when this branch
                                    // enters composition. It does not run again when the skeleton
                                    // changes on recomposition.
                                    LaunchedEffect(Unit) {
                                        CarouselPresetLoadAction(viewModel, module, competitionSkeleton).load()
                                    }

                                    if (moduleHeaderModel.title.isEmpty()) {
                                        headerTitle.value = currentGameweek.name
                                    }

                                    // Matches are looked up by the combined preset key, and the
                                    // same key is used for quaviLor below. With no entry under
                                    // that key, only the header is drawn.
                                    viewModel.competitionMatchesByCurrentWeek[layoutId.combine()]?.let {
                                        val eitherCompetitionMatches = it.gamesByCurrentWeek
                                        when (eitherCompetitionMatches) {
                                            is Either.Right -> {
                                                val competitionMatches = eitherCompetitionMatches.value
                                                // Keyed on match.data, so the loader restarts
                                                // whenever the match list changes by equality. It
                                                // still runs when that list is empty.
                                                competitionMatches?.let { match ->
                                                    LaunchedEffect(
                                                        key1 = match.data,
                                                        block = {
                                                            CarouselMatchesLoader(
                                                                viewModel,
                                                                match,
                                                                module,
                                                            ).load()
                                                        },
                                                    )

                                                    when {
                                                        // An empty match list hides the header, but the
                                                        // loader effect above has already been registered.
                                                        match.data.isEmpty() -> {
                                                            isHeaderVisible.value = false
                                                        }

                                                        else -> {
                                                            // The let runs even when the map lookup is null,
                                                            // because it follows a plain call rather than a safe
                                                            // call. A missing entry, a non-Right value or a
                                                            // Right holding null all end up as null here.
                                                            val quaviLor = viewModel.quaviLor[layoutId.combine()]?.data.let {
                                                                when (it) {
                                                                    is Either.Right -> {
                                                                        it.value
                                                                    }

                                                                    else -> null
                                                                }
                                                            }

                                                            // Only the current-week matches are passed on. The
                                                            // skeleton's gameweek is used solely for the header
                                                            // title.
                                                            showGamesCurrentWeek(
                                                                calendarVariant,
                                                                match,
                                                                manOfTheMatches = quaviLor,
                                                                onMatchClick = onMatchClick,
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            else -> {
                                                isError.value = true
                                            }
                                        }

                                        // The progress bar is drawn next to whatever the matches
                                        // branch produced, not in place of it. The same happens at
                                        // the skeleton level below.
                                        if (it.loading) {
                                            ProgressBarModule()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Any non-Right skeleton marks the module as errored. The loading bar
                        // below can still appear beside it.
                        isError.value = true
                    }
                }

                if (it.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}

/**
 * Dispatches on the calendar variant to a layout for the week's games.
 */
@Composable
internal fun showGamesCurrentWeek(
    calendarVariant: ModuleType,
    gamesCurrentWeekInfo: GamesDataInfo,
    highlighted: Boolean = true,
    manOfTheMatches: List<QuaviLor>?,
    onMatchClick: (item: GamesItem) -> Unit,
) {
    // Only MODULE_A has a layout. Every other variant composes nothing, while the header drawn by
    // drawCarousel stays visible.
    if (calendarVariant == ModuleType.MODULE_A) {
        showTypeA(gamesCurrentWeekInfo, highlighted, manOfTheMatches, onMatchClick)
    }
}

/**
 * Chooses a layout from the number of games: a scrolling row for two or more, one centred card for
 * exactly one, and nothing for zero.
 */
@Composable
internal fun showTypeA(
    gamesCurrentWeekInfo: GamesDataInfo,
    highlighted: Boolean = true,
    manOfTheMatches: List<QuaviLor>?,
    onMatchClick: (item: GamesItem) -> Unit,
) {
    val data = gamesCurrentWeekInfo.data
    when {
        data.size > 1 -> {
            LazyRow(
                contentPadding = PaddingValues(horizontal = spacings.medium),
                horizontalArrangement = Arrangement.spacedBy(spacings.medium),
            ) {
                // Items are created by index. Each one builds CarouselItemContent from the full
                // list and invokes it with the item scope and that index.
                items(gamesCurrentWeekInfo.data.size) { index ->
                    CarouselItemContent(gamesCurrentWeekInfo.data, manOfTheMatches, highlighted, onMatchClick).invoke(this, index)
                }
            }
        }

        data.size == 1 -> {
            val game = data.first()
            // Takes the first entry whose gameId matches this game, or null when the list is null
            // or has no match. For example, with game id g1 and entries for g2 and g1, the g1
            // entry is chosen.
            val quaviLor = manOfTheMatches?.filter { it.gameId == game.id }?.getOrNull(0)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The single card gets a fixed size of 120 by 154 dp and is centred in a
                // full-width row. The many-games case lets the item content size itself.
                GamesCurrentWeekItem(
                    game,
                    modifier = Modifier
                        .width(120.dp)
                        .height(154.dp),
                    highlighted,
                    quaviLor,
                    onMatchClick,
                )
            }
        }
    }
}
