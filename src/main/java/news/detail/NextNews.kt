/*
 * Renders the next-news section from an Either result. An error or a null news renders nothing. A
 * present news draws a section header, then one highlighted card inside padding, composed within
 * the next-news highlight color provider.
 */
package news.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.either.Either
import app.news.NewsCardStyle
import app.news.highlighted.NewsHighlightedItem
import app.repositories.UiError
import app.styles.colors.HighlightType
import app.styles.colors.ProvideHighlightItemColors
import app.styles.colors.SectionHeaderColor
import app.ui.components.BoxWithPadding
import news.News
import ui.theme.AppTheme

@Composable
fun NextNews(
    nextNewsState: Either<UiError, News?>,
    onNewsClick: (News) -> Unit,
    newsVariant: NewsCardStyle
) {
    // The left branch is empty, so a UiError is silently dropped here and nothing appears on
    // screen.
    nextNewsState.fold(
        { _ -> },
        { news -> news
            ?.let {
                SectionHeaderColor(AppTheme.colorsOverrides, HighlightType.NEXTNEWS, NextNewsLambdas.NextNewsLambda)
                // The header is drawn before and outside this padded box, so only the card gets
                // the horizontal and vertical spacing.
                BoxWithPadding(Modifier.padding(
                    horizontal = AppTheme.spacings.horizontal,
                    vertical = AppTheme.spacings.vertical
                )) {
                    ProvideHighlightItemColors(overrideColors = AppTheme.colorsOverrides, highlightType = HighlightType.NEXTNEWS) {
                        NewsHighlightedItem(
                            news = it,
                            onClick = onNewsClick,
                            style = newsVariant
                        )
                    }
                }

            }

        }
    )
}
