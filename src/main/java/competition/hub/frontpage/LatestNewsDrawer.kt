/*
 * Draws the front-page latest-news block: a module header and footer titled from a string
 * resource, with an empty button action, wrapping a news list in card style A that reports taps to
 * the caller by news id.
 */
package competition.hub.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import allnews.ui.showNewsList
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.moduleheader.ModuleHeaderFooter
import app.news.NewsCardStyle
import com.weldaria.maker.common.R
import news.News

@Composable
fun drawLatestNews(
    newsList: List<News>,
    gridConfig: GridConfig,
    onClickNews: (String) -> Unit
) {
    ModuleHeaderFooter(
        ModuleHeaderModel(
            position = ButtonHeaderPosition.TOP,

            title = stringResource(id = R.string.ch_latest_latest_news)
        ),
        {},
        true,
        gridConfig = gridConfig
    ){

        // The list callback's second argument is dropped and only the tapped item's id is
        // forwarded, so the caller has to look the news up by that id.
        showNewsList(
            iterable = newsList,
            cardStyle = NewsCardStyle.A,
            descriptionStyle = NewsCardStyle.A,
            onClickNews = { news, _ ->
                onClickNews(news.id)

            }
        )
    }
}
