package app.news.highlighted

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.NewsCardStyle
import news.News

/**
 * Renders the highlighted news card without color.
 * Using this callers only need to specify the [NewsCardStyle]
 **/
@Composable
fun NewsHighlightedItemNoColor(
    news: News,
    style: NewsCardStyle = NewsCardStyle.B,
    modifier: Modifier = Modifier,
    onClick: ((News) -> Unit)? = null,
) {
    // Only style A has a variant without color
    if (style == NewsCardStyle.A) {
        // For any style other than A this emits nothing, including with the default B.
        NewsHighlightedContentVariantANoColor(modifier, news, onClick)
    }
}
