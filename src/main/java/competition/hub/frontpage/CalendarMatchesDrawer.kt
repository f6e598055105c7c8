/*
 * Draws a front-page matches block: a module header and footer, titled with the competition name
 * of the first game, wrapping a games list of module type A, with match taps passed straight to
 * the caller's onClickMatch.
 */
package competition.hub.frontpage

import androidx.compose.runtime.Composable
import app.calendar.carousel.showGamesList
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesItem
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.moduleheader.ModuleHeaderFooter
import app.module.ModuleType

@Composable
fun drawCalendarMatches(
    gamesDataInfo: GamesDataInfo,
    gridConfig: GridConfig,
    onClickMatch: (GamesItem) -> Unit
) {
    // gamesDataInfo.data must not be empty, because first() throws NoSuchElementException on an
    // empty list; the header model's own title is empty and its button action does nothing.
    ModuleHeaderFooter(
        moduleHeaderModel = ModuleHeaderModel(
            position = ButtonHeaderPosition.TOP,
            title = ""
        ),
        buttonAction = {},
        isVisible = true,
        headerTitle = gamesDataInfo.data.first().competition.name,
        gridConfig = gridConfig
    ){
        showGamesList(ModuleType.MODULE_A, gamesDataInfo, false, null, onClickMatch)
    }
}
