package ui.games

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import app.carousel.matches.GamesInfo
import app.carousel.matches.GamesItem

/**
 * Draws the game at a fixed 224×84 dp. The position comes from matchesInfo, not from the game.
 */
@Composable
fun LazyItemScope.GameRowItem(
    game: GamesItem,
    matchesInfo: GamesInfo,
    onClickShowDetails: ((GamesItem) -> Unit)
) {
    GamesMiniItemDrawer(
        position = matchesInfo.total,
        gamesItem = game,
        modifier = Modifier
            .width(224.dp)
            .height(84.dp),
        onGameClick = onClickShowDetails
    )
}
