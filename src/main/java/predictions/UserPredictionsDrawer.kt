/*
 * Builds the my-predictions screen body: a back top bar, then a tab row and a horizontal pager
 * that share one pager state, so the selected tab and the visible page come from the same source.
 * The tab row's content gets the tab titles, that pager state and a composition-bound coroutine
 * scope. Page 0 shows next-game predictions and page 1 shows previous predictions, with the
 * callbacks forwarded as given.
 */
package predictions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.weldaria.maker.common.R

import theme.colors.tabs.MakerTabsColor
import app.tabs.CategorizedTabRow
import ui.theme.Theme
import ui.topappbar.BackTopBar

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserPredictionsDrawer(
    snackbarHostState: SnackbarHostState,
    onLegalBasesClick: (String) -> Unit,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onArrowClick: () -> Unit
) {
    // Tab order must match the pager's when branches: index 0 is the next-game tab and index 1 is
    // the previous-predictions tab.
    val tabs = listOf(
        stringResource(R.string.next_game_prediction_title),
        stringResource(R.string.previous_predictions_title)
    )
    Column {
        BackTopBar(
            title = stringResource(R.string.my_predictions_title),
            onBack = onBack,
        )
        // The page count comes from the tab list, so pages and tabs stay equal in number.
        val pagerState = rememberPagerState(
            pageCount = { tabs.size }
        )
        // Coroutines launched from the tab content are cancelled when this composable leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()

        MakerTabsColor(Theme.colorsOverrides) {
            CategorizedTabRow(
                pagerState = pagerState,
                content = { PredictionTabsContent(tabs, pagerState, coroutineScope) }
            )
        }
        // With wrapContentHeight and Top alignment, a shorter page sits at the top.
        HorizontalPager(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { index ->
            when (index) {
                // Only this page receives the snackbar host state.
                0 -> GamePredictionScreen(
                    onLegalBasesClick = onLegalBasesClick,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    snackbarHostState = snackbarHostState,
                )

                1 -> PreviousUserPredictionsScreen(
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    onBackPress = onBack,
                    onArrowClick = onArrowClick,
                )
            }
        }
    }
}
