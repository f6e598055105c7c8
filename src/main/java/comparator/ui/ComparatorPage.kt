package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.carousel.state.PageConfig
import app.login2.LoginManager

/** One page of the comparator pager: hands on to ComparatorPagerPage (0 players, 1 teams). */
@Composable
fun PagerScope.ComparatorPage(
    page: Int,
    viewModel: ComparatorScreenState,
    details: PageConfig,
    expandedState: MutableState<Boolean>,
    eventHandler: AnalyticsTracker,
    navController: NavController,
    stateHolder: LoginManager,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    contentWrapper: (@Composable () -> Unit) -> Unit,
    topBarContent: MutableState<(@Composable () -> Unit)?>,
) {
    // The pages set a content the scaffold's holder shows; an empty one clears it.
    val pageContent = remember { mutableStateOf<@Composable () -> Unit>({}) }
    topBarContent.value = pageContent.value
    ComparatorPagerPage(
        viewModel, details, expandedState, eventHandler, navController, stateHolder,
        snackbarHostState, onBackClick, onCloseClick, contentWrapper, pageContent,
    )(this, page)
}
