/*
 * Chooses the match-detail screen from the match period type: preview for upcoming or suspended
 * matches, live for matches in play, and post for finished ones. For live and post, an extra media
 * tab is appended when the config's activeWSC flag is set and the user is not logged in. Each
 * branch converts its state's tabs to strings, resolves the starting tab from initialTab, and
 * passes the colors and click callbacks through.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.carousel.state.GridConfig
import app.config.Config
import app.football.model.Category
import app.game.GameState
import app.game.getTabIndex
import app.game.getStringGameState
import app.match.Match
import app.post.PostScreen
import app.gamedetail.preview.PreviewScreen
import gamedetail.live.LiveScreen
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

/**
 * The preview branch receives only the primary and secondary colors and two of the callbacks. In
 * that branch, tertiaryColor, gridConfig, config, isLoggedIn and the login, register,
 * related-content and language handlers have no effect.
 */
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
    val matchType = match.period.type
    // Branches are checked in order, so a type matched by more than one predicate goes to the
    // first. A type that matches none renders nothing.
    when {
        isUpcomingType(matchType) || isSuspendedType(matchType) -> {
            val upTabs = getStringGameState(GameState.PREVIEW.tabs)
            val upTabIndex = getTabIndex(GameState.PREVIEW, initialTab)
            PreviewScreen(upTabs,match,upTabIndex,source,primaryColor,secondaryColor,onAllCompetitionsClick,onPlayerClick)
        }


        isInPlayType(matchType) -> {
            val tabs = getStringGameState(when {
                // The media category follows the base live tabs, so it is always last. getTabIndex
                // receives GameState.LIVE rather than this extended list.
                config.activeWSC && !isLoggedIn -> GameState.LIVE.tabs + Category("media", "media", "")
                else -> GameState.LIVE.tabs
            })
            val lvTabIndex = getTabIndex(GameState.LIVE, initialTab)
            LiveScreen(
                    tabs = tabs,
                    source = source,
                    match = match,
                    initialPage = lvTabIndex,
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

        isFinishedType(matchType) -> {
            val tabs = when {
                // This follows the same rule as the live branch, building a mutable copy of the
                // post tabs and appending media instead of concatenating lists.
                config.activeWSC && !isLoggedIn -> getStringGameState(GameState.POST.tabs.toMutableList().apply {
                    add(Category("media", "media", ""))
                }.toList())
                else -> getStringGameState(GameState.POST.tabs)
            }
            val postTabIndex = getTabIndex(GameState.POST, initialTab)
            PostScreen(
                    tabs = tabs,
                    source = source,
                    match = match,
                    initialPage = postTabIndex,
                    color = primaryColor,
                    secondColor = secondaryColor,
                    thirdColor = tertiaryColor,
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
