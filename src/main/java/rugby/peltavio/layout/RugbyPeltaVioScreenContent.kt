/*
 * Draws the rugby layout screen body from the view model's state, choosing among an error view, an
 * empty view and the layout list, in that order of priority. The error and empty branches also set
 * the header visible. The list branch wraps a LazyColumn in a pull-to-refresh box whose indicator
 * follows isLoading. Its items come from PeltaVioListBuilder, given the current layout and the
 * callbacks held here, and a LaunchedEffect runs SetGridsEffect. When no layout is set and neither
 * error nor empty applies, nothing is drawn.
 */
package rugby.peltavio.layout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.error.ui.drawEmptyView
import app.error.ui.ErrorView
import com.weldaria.maker.common.R
import ui.theme.AppTheme

/**
 * Bundles the screen's callbacks and shared objects so that invoke needs only the scaffold
 * padding; all of them except viewModel are passed unchanged to the list builder.
 */
class RugbyPeltaVioScreenContent(
    private val viewModel: RugbyPeltaVioLayoutViewModel,
    private val expandedItems: SnapshotStateMap<String, Boolean>,
    private val navigationState: AnalyticsTracker,
    private val navController: NavController,
    private val onItemClick: () -> Unit,
    private val onTabClick: () -> Unit,
    private val paddingHelper: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val context: Context
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The error check runs before the empty check, so the error view wins when both hold.
        when {
            viewModel.isErrorVisible() -> {
                // Set on every recomposition of this branch; the list branch never writes this
                // flag.
                viewModel.isHeaderVisible.value = true
                // Retry goes to a PeltaVioReloadAction bound to the view model, not to the onRetry
                // lambda, which only the list builder receives.
                ErrorView(onTryAgain = PeltaVioReloadAction(viewModel))
            }
            viewModel.isAllEmpty() -> {
                viewModel.isHeaderVisible.value = true
                drawEmptyView(stringResource(R.string.no_results_available))
            }
            else -> {
                // The layout is read once and shared by the list and the effect
                val layout = viewModel.layout.value
                // A null layout draws nothing, since no branch below covers it.
                if (layout != null) {
                    // Scaffold padding is applied to the box, outside the pull-refresh area.
                    Box(
                        modifier = Modifier
                            .padding(paddingValues).pullRefresh(
                                state = rememberPullRefreshState(
                                    refreshing = viewModel.isLoading.value,
                                    onRefresh = PeltaVioRefreshAction(viewModel)
                                )
                            )
                    ) {
                        // Adds no padding of its own, because the scaffold insets are already on
                        // the box.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppTheme.LocalColors.current.background.primary)
                                .padding(PaddingValues()),
                            content = PeltaVioListBuilder(
                                section = layout,
                                state = viewModel,
                                selectedKeys = expandedItems,
                                detailsParams = navigationState,
                                navController = navController,
                                onFirstAction = onItemClick,
                                onSecondAction = onTabClick,
                                viewState = paddingHelper,
                                snackbarHostState = snackbarHostState,
                                onRetry = onRetry,
                                context = context
                            )
                        )
                        // Keyed on the module count, so SetGridsEffect runs on first composition
                        // and again whenever that count changes, cancelling a run still in
                        // progress. A change in module contents that keeps the same count does not
                        // restart it.
                        LaunchedEffect(viewModel.modules.size) {
                            SetGridsEffect(state = viewModel, section = layout).invoke(this)
                        }
                    }
                }
            }
        }
    }
}
