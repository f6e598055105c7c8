/*
 * Shows a titled horizontal row of related news cards for a stadium, loaded through
 * RelatedNewsViewModel.getNews on first composition and redrawn from its observable newsState. The
 * composable also tells its caller how the module ended up: Ready while the state is null and Idle
 * when the loaded list is empty. Card clicks pass only the news id to onNewsClick.
 */
package relatednews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.news.highlighted.NewsHighlightedItemNoColor
import app.news.NewsCardStyle
import ui.state.ScreenState
import ui.theme.getSpacings
import ui.theme.getTypography
import app.carousel.state.Module
import ui.theme.getColors

@Composable
fun RelatedNewsHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: RelatedNewsViewModel = hiltViewModel(),
    onNewsClick: (newsId: String) -> Unit,
    isErrorOrEmptyModule: (state: ScreenState) -> Unit
) {
    // The constant key means recomposition never restarts the load; it runs again only if this
    // composable leaves and re-enters the composition.
    LaunchedEffect(key1 = null) {
        viewModel.getNews(stadiumId)
    }

    // newsState starts as null and stays null after a metadata failure, so the null branch also
    // runs on the first composition, before any result arrives.
    viewModel.newsState.value?.let { relatedNews ->
        val width = LocalConfiguration.current.screenWidthDp
        // Card width is a share of the screen width: on a 400dp screen a single card is 368dp (400
        // × 0.92), while with several items each card is 320dp (400 × 0.8).
        val mult = if (relatedNews.size == 1) 0.92f else 0.8f
        val itemWidth = (width * mult).dp

        if (relatedNews.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = module.info.title,
                    modifier = Modifier.padding(getSpacings().contentPadding),
                    color = getColors().text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().body
                )

                LazyRow(
                    contentPadding = PaddingValues(horizontal = getSpacings().horizontal),
                    horizontalArrangement = Arrangement.spacedBy(getSpacings().horizontal),
                ) {
                    // Items are indexed into the list captured in this composition, so a new list
                    // assigned by the view model triggers recomposition rather than changing items
                    // in place.
                    items(relatedNews.size) { index ->
                        NewsHighlightedItemNoColor(
                            modifier = Modifier.width(itemWidth),
                            news = relatedNews[index],
                            onClick = { onNewsClick(it.id) },
                            style = NewsCardStyle.A,
                        )
                    }
                }
            }
        } else {
            // A loaded but empty list is reported as Idle and nothing is drawn.
            isErrorOrEmptyModule(ScreenState.Idle)
        }
    } ?: run {
        // Null state is reported as Ready.
        isErrorOrEmptyModule(ScreenState.Ready)
    }
}
