package ui.games

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import app.carousel.matches.GamesItem
import app.config.Config
import app.stadium.model.Venue

/**
 * Draws matches[index] at a fixed 315 dp width. The Config named modifier is passed as configCard,
 * and venues is passed as matches.
 */
@Composable
fun LazyItemScope.GameCardItem(
    index: Int,
    matches: List<GamesItem>,
    modifier: Config,
    venues: List<Venue>,
    onClickFavorite: ((GamesItem) -> Unit),
    onClickShowDetails: ((GamesItem) -> Unit)
){
    GamesItemDrawer.drawGamesItem(
        modifier = Modifier.width(315.dp),
        game = matches[index],
        configCard = modifier,
        matches = venues,
        onClickFavorite = onClickFavorite,
        onClickShowDetails = onClickShowDetails
    )
}
