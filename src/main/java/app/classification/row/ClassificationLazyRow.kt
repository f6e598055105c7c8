/*
 * Supplies lazy list content that draws one fixed-size 120 by 146 dp card per entry of the model's
 * data list and forwards each card's match click to the caller's callback. The class is itself a
 * function of LazyListScope, so an instance can be passed wherever a lazy row's content lambda is
 * expected.
 */
package app.classification.row

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.carousel.GamesCurrentWeekItem
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesItem

class ClassificationLazyRow(
    private val model: GamesDataInfo,
    private val onItemClick: ((GamesItem) -> Unit),
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // With a null key, items are identified by position, so any state a card keeps stays with
        // its index if the data list is reordered.
        listScope.items(
            count = model.data.size,
            key = null,
            contentType = {
                null
            },
            itemContent = {
                GamesCurrentWeekItem(
                    gamesCurrentWeekItem = model.data[it],
                    modifier = Modifier
                        .width(120.dp)
                        .height(146.dp),
                    onMatchClick = {
                        onItemClick(it)
                    }
                )
            }
        )
    }


}
