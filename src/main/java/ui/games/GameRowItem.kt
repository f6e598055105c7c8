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
 * Draws matches[index] at a fixed 224×84 dp. stadiumsTotal comes from matchesInfo, not from the
 * game.
 */
@Composable
fun LazyItemScope.GameRowItem(
    index: Int,
    matches: List<GamesItem>,
    matchesInfo: GamesInfo,
    onClickShowDetails: ((GamesItem) -> Unit)
) {
    GamesMiniItemDrawer.drawItem(
        stadiumsTotal = matchesInfo.stadiumTotal,
        game = matches[index],
        modifier = Modifier
            .width(224.dp)
            .height(84.dp),
        onClickShowDetails = onClickShowDetails
    )
}
