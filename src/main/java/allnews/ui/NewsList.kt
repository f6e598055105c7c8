/*
 * Renders a news list in a padded, evenly spaced column. The first entry is a highlighted card
 * under the LISTNEWS highlight colors, and every later entry is a plain list item. Each click is
 * passed on with a flag that is true only for the featured card.
 */
package allnews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rentador.content.NewsListItem
import app.news.NewsCardStyle
import app.news.highlighted.NewsHighlightedItem
import app.styles.colors.ProvideHighlightItemColors
import app.styles.colors.ProvideHighlightItemColors
import app.styles.colors.HighlightType
import news.News
import ui.theme.AppTheme
import ui.theme.spacings

@Composable
fun ShowList(
    news: List<News>,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    onClick: (News, Boolean) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = spacings.medium),
        verticalArrangement = Arrangement.spacedBy(spacings.medium)) {
        // An empty list draws nothing. A one-item list shows only the featured card, so
        // listVariant is then unused.
        news.forEachIndexed { index, n ->
            // first item: show as Feature item
            if (index == 0)
                ProvideHighlightItemColors(AppTheme.LocalColorsOverrides.current, HighlightType.LISTNEWS) {
                    NewsHighlightedItem(news = n, style = featuredVariant, onClick = { onClick(it, true) })
                }
            // rest items: show as List item
            else {
                NewsListItem(news = n, newsVariant = listVariant, onClick = { onClick(it, false) })
            }
        }
    }
}
