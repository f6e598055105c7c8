package allnews.ui

import androidx.compose.runtime.Composable
import app.news.NewsCardStyle
import news.News

/** The news list under the name and parameters its module callers use. */
@Composable
fun showNewsList(
    iterable: List<News>,
    cardStyle: NewsCardStyle,
    descriptionStyle: NewsCardStyle,
    onClickNews: (News, Boolean) -> Unit,
) = ShowList(news = iterable, featuredVariant = cardStyle, listVariant = descriptionStyle, onClick = onClickNews)
