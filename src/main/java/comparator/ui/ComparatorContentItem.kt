/*
 * Builds one lazy-list item for the comparator screen. It is a column tinted from the team colour,
 * with a tab row above a horizontal pager, and both share one remembered pager state. The tab
 * content receives that pager state and a coroutine scope remembered in the column. The page
 * content receives every constructor value unchanged. The Ref.ObjectRef holders and MutableState
 * values are handed down by reference, so any write made through them is seen by every other
 * holder of the same objects.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import bottomnav.BottomNavHandler
import colors.hexToColor
import comparatormodel.ComparatorPages
import comparatormodel.SnackbarMessage
import comparatormodel.TeamInitials
import contrast.getContrastingColor
import items.SelectableItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ui.state.ScreenState
import navhelper.NavigationHelper
import comparator.ui.ComparatorPageViewModel
import player.Player
import selection.ComparatorSelection
import theme.colors.tabs.MakerTabsColor
import team.TeamInfo
import comparator.teams.ComparatorTeamsViewModel
import ui.theme.colorsOverrides
import theme.themeColors
import tracking.SelectionTracker

/**
 * Has the three-argument shape Compose uses for a lazy-list item body: the item scope, the
 * composer and the change bitmask. Every field except teamId, which only feeds colours, is
 * forwarded to the page content.
 */
class ComparatorContentItem(
    val teamId: String,
    val accentColor: Color?,
    val pager: ComparatorPages,
    val categories: SnapshotStateMap<String, Boolean>,
    val coroutineScope: Ref.ObjectRef<MutableState<Player?>>,
    val homeTeamInfo: Ref.ObjectRef<MutableState<Player?>>,
    val homeTeamViewModel: Ref.ObjectRef<MutableState<TeamInfo?>>,
    val awayTeamInfo: Ref.ObjectRef<MutableState<TeamInfo?>>,
    val awayTeamViewModel: Ref.ObjectRef<MutableState<ComparatorSelection?>>,
    val homeTeamInitialsState: Ref.ObjectRef<MutableState<ComparatorSelection?>>,
    val awayTeamInitialsState: Ref.ObjectRef<MutableState<TeamInitials?>>,
    val secondInitialsState: Ref.ObjectRef<MutableState<TeamInitials?>>,
    val comparatorSelectionColumn: ComparatorTeamsViewModel,
    val resultsResponse: NavController,
    val viewModel: SnackbarHostState,
    val comparatorPageViewModel: ComparatorPageViewModel,
    val homeTeamPath: MutableState<Boolean>,
    val awayTeamPath: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val showHomeTeamInitialsDialog: MutableState<Boolean>,
    val snackbarMessage: SnackbarMessage,
    val selectionTracker: SelectionTracker,
    val bottomNavHandler: BottomNavHandler,
    val navigationHelper: NavigationHelper,
    val shouldShowContent: Boolean,
    val onBack: () -> Unit,
    val onItemsSelected: (List<SelectableItem>) -> Unit,
    val onCategorySelected: (@Composable () -> Unit) -> Unit,
    val onScrollStateChanged: (@Composable () -> Unit) -> Unit,
    val onSearchQueryChanged: () -> Unit,
    val dismissDialog: (ScreenState, String) -> Unit,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    // Runs on each composition of the item. The composer is passed to composableLambda so that
    // each child body is remembered under its own fixed key and can recompose separately.
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Falls back to a transparent background when the team colour can't be resolved.
        val backgroundColor = hexToColor(this.teamId)
        // The same teamId is converted again for the tabs, so the background and the tab colour
        // come from one value.
        val modifier = Modifier.background(backgroundColor ?: Color.Transparent)
        Column(
            modifier = modifier,
        ) {
            // The scope is tied to this item's composition, so any coroutine started on it is
            // cancelled when the item leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Starts on page 0 with no offset. The page count is read through the lambda built
            // from pager, so the count can change without recreating the remembered state.
            val pagerState = rememberPagerState(0, 0f, ComparatorPageCount(this@ComparatorContentItem.pager))
            // Passes the team colour, the accent colour and a colour from getContrastingColor
            // against the theme's tab background. The tab body is given the same pagerState object
            // as the pager below.
            MakerTabsColor(
                colorsOverrides(),
                hexToColor(this@ComparatorContentItem.teamId),
                this@ComparatorContentItem.accentColor,
                getContrastingColor(themeColors().tabs.background, this@ComparatorContentItem.teamId),
                composableLambda(
                    composer,
                    368463375,
                    true,
                    ComparatorTabsContent(pagerState, this@ComparatorContentItem.pager, coroutineScope),
                ) as @Composable () -> Unit,
            )
            // With userScrollEnabled false, swiping is off, so the visible page changes only when
            // code holding pagerState scrolls it. Every page is drawn by ComparatorPageContent,
            // which receives the page index.
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = false,
                pageContent = composableLambda(
                    composer,
                    -1981388578,
                    true,
                    ComparatorPageContent(
                        this@ComparatorContentItem.pager,
                        this@ComparatorContentItem.categories,
                        this@ComparatorContentItem.coroutineScope,
                        this@ComparatorContentItem.homeTeamInfo,
                        this@ComparatorContentItem.homeTeamViewModel,
                        this@ComparatorContentItem.awayTeamInfo,
                        this@ComparatorContentItem.awayTeamViewModel,
                        this@ComparatorContentItem.homeTeamInitialsState,
                        this@ComparatorContentItem.awayTeamInitialsState,
                        this@ComparatorContentItem.secondInitialsState,
                        this@ComparatorContentItem.comparatorSelectionColumn,
                        this@ComparatorContentItem.resultsResponse,
                        this@ComparatorContentItem.accentColor,
                        this@ComparatorContentItem.viewModel,
                        this@ComparatorContentItem.comparatorPageViewModel,
                        this@ComparatorContentItem.homeTeamPath,
                        this@ComparatorContentItem.awayTeamPath,
                        this@ComparatorContentItem.isLoading,
                        this@ComparatorContentItem.showHomeTeamInitialsDialog,
                        this@ComparatorContentItem.snackbarMessage,
                        this@ComparatorContentItem.selectionTracker,
                        this@ComparatorContentItem.bottomNavHandler,
                        this@ComparatorContentItem.navigationHelper,
                        this@ComparatorContentItem.shouldShowContent,
                        this@ComparatorContentItem.onBack,
                        this@ComparatorContentItem.onItemsSelected,
                        this@ComparatorContentItem.onCategorySelected,
                        this@ComparatorContentItem.onScrollStateChanged,
                        this@ComparatorContentItem.onSearchQueryChanged,
                        this@ComparatorContentItem.dismissDialog,
                    ),
                ) as @Composable PagerScope.(Int) -> Unit,
            )
        }
    }
}
