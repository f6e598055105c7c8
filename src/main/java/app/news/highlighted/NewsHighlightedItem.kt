package app.news.highlighted

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.NewsCardStyle
import news.News

/**
 * Renders the highlighted news card.
 * Using this callers only need to specify the [NewsCardStyle]
 **/
@Composable
fun NewsHighlightedItem(
    news: News,
    style: NewsCardStyle = NewsCardStyle.B,
    modifier: Modifier = Modifier,
    onClick: ((News) -> Unit)? = null,
) {
    // Only style A selects variant A. Every other style, including the default B, renders variant
    // B.
    if (style == NewsCardStyle.A) {
        NewsHighlightedContentVariantA(modifier, news, onClick)
    } else {
        NewsHighlightedContentVariantB(modifier, news, onClick)
    }
}
