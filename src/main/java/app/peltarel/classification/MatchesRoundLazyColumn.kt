/*
 * Supplies lazy-list content that draws one non-interactive game row per match. Each match is
 * paired with the style whose game id matches its id, and rows are separated by dividers.
 */
package app.peltarel.classification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import app.carousel.matches.GamesItem
import app.config.Config
import app.zenralor.QuaviLor
import ui.calendar.GameTypeList

class MatchesRoundLazyColumn(
    private val matches: List<GamesItem>, private val teamStyles: List<QuaviLor>, private val theme: Config
) :
    (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(matches.size) { index ->
            val googleRgb =
                teamStyles.find { it.gameId == matches[index].id }
            // The divider goes before every row except the first, so the list never starts with
            // one.
            if (index != 0) HorizontalDivider()

            GameTypeList(
                gamesItem = matches[index],
                quaviLor = googleRgb?.winnerPlayer,
                enabled = false,
                roundedTop = false,
                roundedBottom = false,
                useObjectStyleShape = false,
                showCompetition = false,
                config = theme,
                onGameClick = NoOpClassificationCallback
            )
        }
    }

}
