/*
 * Loads news related to an article by its main category and shows them under a section header.
 * RelatedNews starts the load once through RelatedNewsLoader, then reads the result from the view
 * model's relatedNewsState. ShowRelatedNews only renders a list it is given, so it can be used
 * without the view model.
 */
package news.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.rentador.content.NewsListItem
import app.news.NewsCardStyle
import app.styles.colors.HighlightType
import app.styles.colors.SectionHeaderColor
import app.ui.components.BoxWithPadding
import kotlinx.coroutines.launch
import news.News
import ui.theme.colorsOverrides
import ui.theme.spacings

@Composable
fun RelatedNews(
    viewModel: NewsDetailViewModel,
    news: News,
    newsVariant: NewsCardStyle,
    onNewsClick: (News) -> Unit,
) {
    // Keyed on Unit, so the load starts once when RelatedNews enters composition; recomposition or
    // a different news argument does not start it again.
    LaunchedEffect(Unit) {
        if (news.mainCategory.id.isNotEmpty()) {
            // viewModelScope is not tied to this composable, so the load is not cancelled when the
            // effect's scope ends.
            viewModel.viewModelScope.launch {
                RelatedNewsLoader(viewModel, news.mainCategory.id)(this)
            }
        }
    }

    val relatedNews = viewModel.relatedNewsState.value.news.value

    // A null list shows nothing at all.
    if (relatedNews != null) {
        ShowRelatedNews(
            relatedNews = relatedNews,
            newsVariant = newsVariant,
            onNewsClick = onNewsClick,
        )
    }
}

@Composable
fun ShowRelatedNews(
    relatedNews: List<News>,
    newsVariant: NewsCardStyle,
    onNewsClick: (News) -> Unit
) {
    // An empty list draws neither the header nor the padded box, so no section title appears
    // without items.
    if (relatedNews.isNotEmpty()) {
        SectionHeaderColor(
            colorsOverrides,
            HighlightType.RELATEDNEWS,
            RelatedNewsLambdas.RelatedNewsLambda
        )

        BoxWithPadding (
            modifier = Modifier.padding(horizontal = spacings.medium, vertical = spacings.small),
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = spacings.medium),
                verticalArrangement = Arrangement.spacedBy(spacings.medium)
            ) {
                relatedNews.forEach { relatedNewsItem ->
                    NewsListItem(
                        news = relatedNewsItem,
                        newsVariant = newsVariant,
                        onClick = onNewsClick,
                    )
                }
            }
        }
    }
}
