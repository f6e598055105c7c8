package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.carousel.state.GridConfig
import app.config.Config
import app.football.model.Category
import app.game.GameState
import app.game.getTabIndex
import app.game.localizeTabs
import app.match.Match
import app.post.PostScreen
import app.gamedetail.preview.PreviewScreen
import gamedetail.live.LiveScreen
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

@Composable
fun ShowContentPeltaVio(match: Match,
                           source: String,
                           initialTab: String,
                           gridConfig: GridConfig,
                           config: Config,
                           primaryColor: Color? = null,
                           secondaryColor: Color? = null,
                           tertiaryColor: Color? = null,
                           isLoggedIn: Boolean,
                           onAllCompetitionsClick: () -> Unit,
                           onClickRelatedContent: (String, String) -> Unit,
                           onLoginClick: () -> Unit,
                           onRegisterClick: () -> Unit,
                           onPlayerClick: (String)-> Unit,
                           onSetLanguage: () -> Unit) {
    // Branches are tried in order, and a period type that matches none of them renders nothing.
    val matchType = match.period.type
    when {
        // Suspended matches get the same preview screen and tabs as upcoming ones.
        matchType.isUpcomingType() || matchType.isSuspendedType() -> {
            val upTabs = GameState.PREVIEW.tabs.localizeTabs()
            val upTabIndex = GameState.PREVIEW.getTabIndex(initialTab)
            PreviewScreen(upTabs,match,upTabIndex,source,primaryColor,secondaryColor,onAllCompetitionsClick,onPlayerClick)
        }


        matchType.isInPlayType() -> {
            // With WSC active and no login, a "media" tab is added last. This happens before
            // localizing, so it is localized with the rest.
            val tabs = when {
                config.activeWSC && !isLoggedIn -> GameState.LIVE.tabs + Category("media", "media", "")
                else -> GameState.LIVE.tabs
            }.localizeTabs()
            // The index is looked up in GameState.LIVE, not in the list that may include the media
            // tab.
            val lvTabIndex = GameState.LIVE.getTabIndex(initialTab)
            LiveScreen(
                    tabs = tabs,
                    source = source,
                    match = match,
                    initialTabIndex = lvTabIndex,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    tertiaryColor = tertiaryColor,
                    onAllCompetitionsClick = onAllCompetitionsClick,
                    onClickRelatedContent = onClickRelatedContent,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    onPlayerClick = onPlayerClick,
                    gridConfig = gridConfig,
                    config = config,
                    onSetLanguage = onSetLanguage
            )
        }

        matchType.isFinishedType() -> {
            // This follows the same media rule as live. The mutable copy leaves
            // GameState.POST.tabs itself untouched.
            val tabs = when {
                config.activeWSC && !isLoggedIn -> GameState.POST.tabs.toMutableList().apply {
                    add(Category("media", "media", ""))
                }.toList().localizeTabs()
                else -> GameState.POST.tabs.localizeTabs()
            }
            // As for live, the index comes from GameState.POST without the appended media tab.
            val postTabIndex = GameState.POST.getTabIndex(initialTab)
            PostScreen(
                    tabs = tabs,
                    source = source,
                    match = match,
                    initialTabIndex = postTabIndex,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    tertiaryColor = tertiaryColor,
                    onAllCompetitionsClick = onAllCompetitionsClick,
                    onClickRelatedContent = onClickRelatedContent,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick, onPlayerClick = onPlayerClick,
                gridConfig = gridConfig,
                config = config,
                onSetLanguage = onSetLanguage
            )
        }

    }
}
