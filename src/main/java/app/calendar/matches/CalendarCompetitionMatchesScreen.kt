/*
 * Composable entry for a competition's match calendar. It picks a display variant from the
 * module's configured distribution and hands the metadata collections to the view model once.
 * While the view model's skeleton state is loading it shows a progress bar; otherwise it shows an
 * error view for a Left result, together with the match drawer.
 */
package app.calendar.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.matches.MatchList as CalendarVariant
import app.carousel.matches.GamesItem
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.either.Either
import app.error.ui.ErrorView
import app.ui.components.ProgressBarModule

@Composable
fun CalendarCompetitionMatchesScreen(
    isRefreshing: Boolean,
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    viewModel: CalendarCompetitionMatchesViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // Remembered without keys, so the variant is resolved only on the first composition. A
    // distribution code that matches no variant key falls back to LIST.
    val variant = remember {
        mutableStateOf(
            (module.moduleConfig.distribution
                .let { presetCode ->
                    CalendarVariant.values().find { it.key == presetCode }
                }
                ?: CalendarVariant.LIST)
        )
    }
    // Keyed on Unit, this effect runs once when the screen enters composition and does not restart
    // when metaDataCollections changes.
    LaunchedEffect(key1 = Unit) {
        viewModel.onMetaDataCollectionsLoaded(metaDataCollections = metaDataCollections)
    }
    // Reading value here subscribes the screen to the skeleton state, so it recomposes when
    // loading flips.
    if (viewModel.competitionOrEditionSkeletonState.value.loading) {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {       
            ProgressBarModule()
        }
    } else {
        val result = viewModel.competitionOrEditionSkeletonState.value.competitionOrEditionSkeleton
        if (result is Either.Left) {
            // Try again repeats the same metadata call that the launch effect made.
            ErrorView(
                result.leftValue,
                onTryAgain = { viewModel.onMetaDataCollectionsLoaded(metaDataCollections) }
            )
        }
        CalendarCompetitionMatchDrawer(
            variant.value,
            viewModel,
            module,
            onMatchClick,
            onEmptyStateClick
        )
    }
}
