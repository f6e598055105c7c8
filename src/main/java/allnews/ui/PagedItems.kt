/*
 * Draws one row of a paged news list when invoked with a lazy item scope and a row index. The
 * row's position decides whether it is shown as the highlighted card or as a plain item. Composing
 * any row also clears the view model's loading flag, so the loading state ends as soon as content
 * appears.
 */
package allnews.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.rentador.content.NewsListItem
import app.news.NewsCardStyle
import app.news.highlighted.NewsHighlightedItem
import app.styles.colors.ProvideHighlightItemColors
import app.styles.colors.ProvideHighlightItemColors
import app.styles.colors.HighlightType
import news.News
import ui.theme.AppTheme

/**
 * Content of one row of the paged news list: the first row is shown highlighted,
 * the others as plain list items.
 */
class PagedItems(items: LazyPagingItems<News>,val listVariant: NewsCardStyle,featuredVariant: NewsCardStyle,val holder: AllNewsViewModel,onClick: (News, Boolean) -> Unit) {
    val items: LazyPagingItems<News> = items
    val onClick: (News, Boolean) -> Unit = onClick
    val featuredVariant: NewsCardStyle = featuredVariant

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // items are being shown, so loading is over
        if (holder.isLoading.value) {
            holder.isLoading.value = false
        }

        // Only index 0 gets featuredVariant and a true click flag. Every other index gets
        // listVariant and false. The scope argument p1 is not read.
        if (p2 == 0) {
            ProvideHighlightItemColors(
                AppTheme.LocalColorsOverrides.current, HighlightType.LISTNEWS
            ) {
                NewsHighlightedItem(news = items[p2]!!, style = featuredVariant,
                    onClick = { onClick(it, true) })
            }
        } else {
            NewsListItem(news = items[p2]!!,
                newsVariant = listVariant,
                onClick = { onClick(it, false) })
        }
    }
}
