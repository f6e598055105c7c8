/*
 * Picks one of three rugby match screens from the match's period type and renders it with shared
 * inputs. The status checks run in order inside a single when, so the first check that matches
 * decides the screen. Each branch maps a tab type to its tab labels and to a starting page derived
 * from initialTab, then passes the sponsor colours, source, grid layout and click callbacks
 * through unchanged.
 */
package app.peltavio.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.carousel.state.GridConfig
import app.config.Config
import app.match.pager.RugbyPostMatchScreen
import app.rugby.RugbyMatch
import app.rugby.isFinishedStatus
import app.rugby.isLiveStatus
import app.rugby.isNotStartedStatus
import app.ui.pagerlive.RugbyLiveMatchScreen
import rugby.peltavio.RugbyTabType
import rugby.peltavio.getStringRugbyGameState
import rugby.peltavio.getTabIndex
import rugby.peltavio.preview.RugbyPreviewMatchScreen

@Composable
fun ShowPeltaVioContent(
    source: String,
    initialTab: String,
    gridConfig: GridConfig,
    config: Config,
    textSponsorMatch: Color? = null,
    bgSponsorMatch: Color? = null,
    borderSponsorMatch: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onSetLanguage: ()->Unit,
    match: RugbyMatch?,
) {
    // There is no else branch, so when the period type passes none of the three checks, this
    // composable emits nothing.
    when {
        // A null match or a null period is checked as an empty type string, and the same fallback
        // reaches all three checks.
        isNotStartedStatus(match?.period?.type ?: "") -> {
            val tabType = RugbyTabType.PREVIEW
            val tabItems = getStringRugbyGameState(tabType.tabs)
            // The starting page comes from initialTab read against the PREVIEW tab set; the same
            // pair of calls repeats in each branch with that branch's own tab type.
            val index = getTabIndex(tabType, initialTab)
            // The sponsor background and text colours feed backgroundColor and contentColor, and
            // both may be null.
            RugbyPreviewMatchScreen(
                tabs = tabItems,
                initialPage = index,
                source = source,
                gridConfig = gridConfig,
                backgroundColor = bgSponsorMatch,
                contentColor = textSponsorMatch,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onPlayerClick = onPlayerClick,
            )
        }
        isLiveStatus(match?.period?.type ?: "") -> {
            val tabType = RugbyTabType.LIVE
            val tabItems = getStringRugbyGameState(tabType.tabs)
            val index = getTabIndex(tabType, initialTab)
            RugbyLiveMatchScreen.RugbyLiveMatchContent(
                tabs = tabItems,
                initialPage = index,
                source = source,
                gridConfig = gridConfig,
                backgroundColor = bgSponsorMatch,
                contentColor = textSponsorMatch,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onPlayerClick = onPlayerClick,
            )
        }
        isFinishedStatus(match?.period?.type ?: "") -> {
            val tabType = RugbyTabType.POST
            val tabItems = getStringRugbyGameState(tabType.tabs)
            val index = getTabIndex(tabType, initialTab)
            RugbyPostMatchScreen(
                tabs = tabItems,
                initialPage = index,
                source = source,
                gridConfig = gridConfig,
                backgroundColor = bgSponsorMatch,
                contentColor = textSponsorMatch,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onPlayerClick = onPlayerClick,
            )
        }
    }
}
