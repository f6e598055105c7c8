/*
 * Renders the comparator screen body from the view model's state, showing an error view, a
 * no-results message or the loaded page. A loaded page is wrapped in a pull-to-refresh box, pushes
 * its title back into the view model, and then shows one of two layouts. If a comparator tab was
 * found and tab categories exist, it shows a tab row over a horizontal pager of ComparatorPage;
 * otherwise it shows a single ComparatorContent. Expired-access, restricted-access and login
 * overlays are drawn later in the same Box, so they sit above the main column. Callers build the
 * class once with its dependencies and call invoke with the scaffold padding.
 */
package comparator.ui

import access.ExpiredAccessBanner
import access.LoginRequiredDialog
import access.RestrictedAccessDialog
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import components.ErrorCompose
import components.LoadingCompose
import errors.AppError
import events.EventHandler
import header.ScreenHeader
import model.AccessType
import app.carousel.state.ComparatorType
import state.StateHolder
import theme.ColorsOverridesProvider
import utils.toDate
import java.util.Calendar

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class ComparatorScaffoldContent(
    private val viewModel: ComparatorViewModel,
    private val context: Context,
    private val onBackClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val eventHandler: EventHandler,
    private val navController: NavController,
    private val expandedState: MutableState<Boolean>,
    private val stateHolder: StateHolder,
    private val snackbarHostState: SnackbarHostState,
    private val onCloseClick: () -> Unit,
    private val contentWrapper: (@Composable () -> Unit) -> Unit,
    private val topBarContent: MutableState<(@Composable () -> Unit)?>,
) {
    /**
     * Renders the scaffold content based on the current state.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Branch order matters: an error state wins over an empty one, so a failed load shows
        // ErrorCompose with retry rather than the no-results text.
        when {
            viewModel.isError() -> {
                ErrorCompose(
                    onRetry = { viewModel.loadPage(context) }
                )
            }

            // The empty case reuses the loading component only to show the no-results string.
            viewModel.isEmpty() -> {
                LoadingCompose(
                    text = stringResource(R.string.no_results_available),
                )
            }

            else -> {
                val details = viewModel.pageInfo.value
                // When the state is neither error nor empty but pageInfo is still null, nothing is
                // drawn at all.
                if (details != null) {
                    // Refreshing is tied to viewModel.isLoading, and the same state object drives
                    // the PullRefreshIndicator at the end of the Box.
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = viewModel.isLoading.value,
                        onRefresh = { viewModel.refresh(context) }
                    )

                    Box(
                        modifier = Modifier
                            .pullRefresh(
                                pullRefreshState
                            )
                    ) {
                        Column(modifier = Modifier.padding(values)) {
                            ScreenHeader(navController, "top")
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Theme.colors.background)
                            ) {
                                // This writes view model state during composition, so it runs
                                // again on every recomposition; a page with hideTitle gets an
                                // empty title.
                                viewModel.title.value = if (details.hideTitle) {
                                    ""
                                } else {
                                    details.pageName
                                }

                                // True only when there is at least one grid and either some grid
                                // has modules or some grid's first tab area has modules. For
                                // example, one grid with no modules whose first tab area holds two
                                // modules gives true, while an empty grid list gives false and
                                // leads to the error branch below.
                                val hasPageModulesOrGrids = details.grids.isNotEmpty() && (
                                    details.grids.any { it.modules.isNotEmpty() } ||
                                        details.grids.any { grid ->
                                            val area = grid.gridTabsAreas.firstOrNull()
                                            area?.gridArea?.modules?.isNotEmpty() == true
                                        }
                                    )
                                val session = viewModel.session
                                if (hasPageModulesOrGrids) {
                                    // Keyed on Unit, so the page view is tracked once each time
                                    // this branch enters composition, not on every recomposition.
                                    LaunchedEffect(Unit) {
                                        eventHandler.trackPageView(details)
                                    }

                                    val tabsCategories by viewModel.tabsCategories
                                    val comparatorTabFound by viewModel.comparatorTabFound

                                    // Both values are nullable, and null counts as false here, so
                                    // the pager only appears once both are known and positive.
                                    if (comparatorTabFound == true && tabsCategories?.isNotEmpty() == true) {
                                        val scope = rememberCoroutineScope()
                                        // The players comparator opens on the first tab (page 0);
                                        // any other type opens on page 1.
                                        val initialPage = if (viewModel.comparatorType == ComparatorType.PLAYERS.type) 0 else 1
                                        // The page count is read from the view model on each call,
                                        // so the pager follows later changes to the categories,
                                        // falling back to 0 when they are null.
                                        val pagerState = rememberPagerState(
                                            initialPage = initialPage,
                                            pageCount = { viewModel.tabsCategories.value?.size ?: 0 }
                                        )
                                        Column(
                                            modifier = Modifier,
                                            verticalArrangement = Arrangement.Top,
                                        ) {
                                            // The current overrides are read from the theme and
                                            // provided again around the tabs, so ComparatorTabs
                                            // resolves its colours through them.
                                            val colorsOverrides = Theme.colorsOverrides
                                            ColorsOverridesProvider(
                                                colorsOverrides
                                            ) {
                                                ComparatorTabs(
                                                    pagerState = pagerState,
                                                    viewModel = viewModel,
                                                    scope = scope,
                                                )
                                            }
                                            // Every page gets the same details and the same shared
                                            // states and callbacks; only the page index differs.
                                            HorizontalPager(
                                                state = pagerState, modifier = Modifier
                                            ) { page ->
                                                ComparatorPage(
                                                    page = page,
                                                    viewModel = viewModel,
                                                    details = details,
                                                    expandedState = expandedState,
                                                    eventHandler = eventHandler,
                                                    navController = navController,
                                                    stateHolder = stateHolder,
                                                    snackbarHostState = snackbarHostState,
                                                    onBackClick = onBackClick,
                                                    onCloseClick = onCloseClick,
                                                    contentWrapper = contentWrapper,
                                                    topBarContent = topBarContent,
                                                )
                                            }
                                        }
                                    } else {
                                        val currentTab = viewModel.selectedTabState
                                        val comparatorData by viewModel.comparatorData
                                        val currentExpandedState by expandedState
                                        // Remembering the lambda keeps the same instance across
                                        // recompositions; it only replaces topBarContent, which
                                        // the enclosing scaffold reads.
                                        val onTopBarContentChange: (@Composable () -> Unit) -> Unit = remember {
                                            { content -> topBarContent.value = content }
                                        }

                                        // The selected tab, comparator data and expanded flag are
                                        // passed as plain values read through delegates, so a
                                        // change to any of them recomposes this call.
                                        ComparatorContent(
                                            details = details,
                                            eventHandler = eventHandler,
                                            config = session.config,
                                            navController = navController,
                                            stateHolder = stateHolder,
                                            isLoadingState = viewModel.loading,
                                            snackbarHostState = snackbarHostState,
                                            onBackClick = onBackClick,
                                            onCloseClick = onCloseClick,
                                            selectedTabState = currentTab,
                                            comparatorData = comparatorData,
                                            tabExpandedState = currentExpandedState,
                                            onTabSelected = { viewModel.selectTab(it) },
                                            onItemRemoved = { viewModel.removeItem(it) },
                                            onTopBarContentChange = onTopBarContentChange,
                                            contentWrapper = contentWrapper,
                                        )

                                        // Keyed on the item count, this runs on first composition
                                        // and again whenever the number of items changes; an edit
                                        // that keeps the count the same does not trigger it.
                                        LaunchedEffect(viewModel.items.size) {
                                            viewModel.onItemsChanged(details)
                                        }
                                    }
                                } else {
                                    val expirationDate = details.accessControl.expirationDate
                                    // The page counts as expired only when the expiration instant
                                    // is at or before now and the page is not marked active after
                                    // expiry. A past date with activeAfterExpired set is not
                                    // expired here; the banner below handles that case.
                                    val isToExpired = if (expirationDate.isNotEmpty()) {
                                        val expiration = expirationDate.toDate()!!
                                        val currentDate = Calendar.getInstance().time
                                        expiration <= currentDate &&
                                            !details.accessControl.activeAfterExpired
                                    } else {
                                        false
                                    }
                                    // An expired page gets no retry action, because reloading
                                    // would give the same result; otherwise retry reloads the
                                    // page.
                                    val onRetry: (() -> Unit)? =
                                        if (isToExpired) null
                                        else {
                                            { viewModel.loadPage(context) }
                                        }

                                    ErrorCompose(
                                        error = AppError.Custom("module list empty", 0),
                                        onRetry = onRetry,
                                    )
                                }
                            }
                        }

                        // The banner is the counterpart of the expired check above: it appears
                        // when the date has passed but access stays active, so the content is
                        // still shown with a notice on top.
                        val accessControl = details.accessControl
                        val expirationDate = accessControl.expirationDate
                        if (expirationDate.isNotEmpty()) {
                            val expiration = expirationDate.toDate()!!
                            if (expiration <= Calendar.getInstance().time && accessControl.activeAfterExpired) {
                                ExpiredAccessBanner(accessControl)
                            }
                        }

                        // The access dialog is only offered while there is no expiration date or it has not passed yet
                        if (expirationDate.isEmpty() || expirationDate.toDate()!! > Calendar.getInstance().time) {
                            // The typed code is kept across recompositions and handed to the
                            // dialog as mutable state; submitting validates whatever value it
                            // holds at that moment.
                            val accessCode = remember { mutableStateOf("") }
                            // Both conditions are needed: the view model flag decides when to show
                            // the dialog, and only restricted access types use a code. The types
                            // are compared by their type field.
                            if (viewModel.showAccessDialog.value &&
                                accessControl.accessType.type == AccessType.RESTRICTED.type
                            ) {
                                RestrictedAccessDialog(
                                    details.accessControl,
                                    accessCode,
                                    viewModel.isValidatingAccess.value,
                                    onSubmit = { viewModel.validateAccessCode(accessCode.value) },
                                )
                            }
                        }

                        // loginRequired must be exactly true, so null means no login needed. A
                        // missing user, a missing token or an empty token all count as logged out.
                        if (details.loginRequired == true &&
                            viewModel.session.user?.token?.isNotEmpty() != true
                        ) {
                            LoginRequiredDialog(viewModel.session.config, onBackClick, onRetryClick, eventHandler)
                        }

                        // Declared last in the Box so it draws above the content and the dialogs'
                        // host layer, centred at the top edge.
                        PullRefreshIndicator(
                            refreshing = viewModel.isLoading.value,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                    }
                }
            }
        }
    }
}
