/*
 * Shows a module's paged players as a two-column card grid, or an error or empty view in its
 * place. Below that, it shows a modal filter sheet while openBottomSheet is true. The error state
 * is read from viewModel.pagedErrors by module.id. The empty view depends on whether search text
 * or any filter is active. The caller and this sheet share openBottomSheet: the caller opens the
 * sheet, and dismissing it sets the value back to false.
 */
package ui.belvotix

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.carousel.state.EmptyStateWidget
import app.carousel.state.Module
import app.carousel.state.ModuleEmptyState
import app.error.ui.drawEmptyView
import androidx.compose.material3.ExperimentalMaterial3Api
import app.error.ui.ErrorView
import app.football.players.Player2
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import playercard.PlayersListCardVariant
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BelvoTixDrawer(
    players: Flow<PagingData<Player2>>,
    onClick: (Player2, String) -> Unit,
    viewModel: BelvoTixViewModel,
    belvoTixVariant: PlayersListCardVariant,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    module: Module,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    competitionId: String
) {

    // This shadows the Flow parameter with lazy paging items, so refresh(), itemCount and indexing
    // below all act on the collected items.
    val players = players.collectAsLazyPagingItems()

    // An error flag for this module takes precedence over any loaded items.
    if (viewModel.pagedErrors[module.id]?.error == true) {

        val errorType = viewModel.pagedErrors[module.id]?.errorType
        // Retry replaces the module's entry with a new UiErrorPagedState before refreshing, so the
        // stored error no longer drives this branch.
        ErrorView(
            error = errorType!!,
            onRetry = {
                viewModel.pagedErrors[module.id] = BelvoTixViewModel.UiErrorPagedState()
                players.refresh()
            }
        )
    } else if (players.itemCount == 0 && players.loadState.append.endOfPaginationReached) {
        // The empty branch needs append.endOfPaginationReached as well as zero items. A first load
        // still in progress with zero items therefore falls through to the grid, which draws no
        // cells.
        if (viewModel.searchText.value.isEmpty() &&
            viewModel.getFiltersState().nationalityFilter.isEmpty() &&
            viewModel.getFiltersState().positionFilter.isEmpty() &&
            viewModel.getFiltersState().teamFilter.isEmpty()
        ) {
            // The module's own empty-state widget appears only when no search or filter is applied
            // and emptyState is supplied; otherwise the generic message is shown.
            if (emptyState != null)
                EmptyStateWidget(
                    emptyState = emptyState,
                    onClick = onEmptyStateClick
                )
            else drawEmptyView(
                message = stringResource(R.string.no_results_available)
            )
        } else {
            // With a search or filter active, the generic no-results message is always shown, even
            // if emptyState is set.
            drawEmptyView(
                message = stringResource(R.string.no_results_available)
            )
        }
    } else {
        // Despite the name, this holds the screen height in dp, which gives the lazy grid a
        // bounded height.
        val weight = LocalConfiguration.current.screenHeightDp


        Column(modifier = Modifier.height(weight.dp)) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(all = spacings.contentPadding),
                verticalArrangement = Arrangement.spacedBy(spacings.itemSpacing),
            ) {
                // Reading players[index] also tells the pager which positions are in view, which
                // prompts it to load more pages while scrolling.
                items(players.itemCount) { index ->
                    when (belvoTixVariant) {
                        // Variant A and variant B pick the card layout; any other variant leaves
                        // the cell empty.
                        PlayersListCardVariant.A -> {
                            CompetitionPlayerCardA(player = players[index]!!, onClick, viewModel)
                        }

                        PlayersListCardVariant.B -> {
                            CompetitionPlayerCardB(player = players[index]!!, onClick, viewModel)
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    // The sheet is composed only while the flag is true, so its state is created again each time
    // it opens.
    if (openBottomSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        val style = objectStyle.shape
        // Only the top corners are rounded, so the sheet sits flush with the bottom edge.
        val shape = RoundedCornerShape(
            topStart = style.large,
            topEnd = style.large,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )

        val scrimColor = colors.overlay().scrim
        val containerColor = AppColors.sheetBackground()


        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // Setting the flag to false removes the sheet from composition on the next
                    // recomposition.
                    openBottomSheet.value = false
                }
            },
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            scrimColor = scrimColor
        ) {
            // Sheet content
            Box(
                modifier = Modifier.padding(
                    bottom = WindowInsets.systemBars.asPaddingValues()
                        .calculateBottomPadding()
                )
            ) {
                // The filters receive the same viewModel, openBottomSheet state and scope as this
                // composable.
                BottomSheetFilters(
                    viewModel,
                    competitionId,
                    openBottomSheet,
                    scope
                )
            }
        }
    }
}
