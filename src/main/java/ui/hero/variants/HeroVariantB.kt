/*
 * Shows hero items in a horizontally swipeable pager with a row of indicators beneath it, and
 * moves the pager forward whenever the indicators report they have finished. Each page hands its
 * rendering to ShowHeroItem, passing the whole list, the page index, every click callback and the
 * configuration through unchanged. The pager and the indicators share one pager state: the pager
 * sets the current page, and the indicators read it.
 */
package ui.hero.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.IndicatorsB
import app.config.Config
import app.hero2.HeroItem
import app.hero.HeroViewModel
import app.hero.ShowHeroItem
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import kotlinx.coroutines.launch
import app.match.Match
import app.football.model.Cta
import app.football.model.Gallery
import app.football.model.HeroVariant
import app.football.model.Video
import news.News
import app.rugby.RugbyMatch
import ui.theme.AppTheme

@Composable
fun HeroVariantB(
    items: List<HeroItem>,
    onVideoClick: (Video) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (Cta) -> Unit,
    onMatchClick: (Match) -> Unit,
    onMatchRugbyClick: (RugbyMatch) -> Unit,
    onStadiumClick: (String) -> Unit,
    heroVariant: HeroVariant,
    config: Config,
    heroViewModel: HeroViewModel,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String
) {

    // This scope is needed because animateScrollToPage is a suspend function, while onFinished is
    // a plain callback.
    val coroutineScope = rememberCoroutineScope()
    // The page count is given as a lambda, so the pager reads items.size again when the list
    // changes. An empty list gives zero pages.
    val pagerState = rememberPagerState { items.size }

    Column {
        Box(modifier = Modifier.fillMaxWidth()) {
            HorizontalPager(state = pagerState) { index ->
                ShowHeroItem(
                    items,
                    index,
                    onVideoClick,
                    onGalleryClick,
                    onNewsClick,
                    onCTAClick,
                    onMatchClick,
                    onMatchRugbyClick,
                    onStadiumClick,
                    heroVariant,
                    config,
                    heroViewModel,
                    heroConfigContentDirection,
                    heroConfigContentAlignment,
                    heroConfigFontSize
                )
            }
        }


        // These color overrides are read from the composition and applied to the indicators,
        // together with the HERO source.
        val colorsOverrides = AppTheme.LocalColorsOverrides.current
        MakerIndicatorsTheme(
                overrideColors = colorsOverrides,
                source = OnBoardingSource.HERO
        ) {
            IndicatorsB(
                count = items.size,
                selectedIndex = pagerState.currentPage + 1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = AppTheme.LocalSpacings.current.size40),
                onFinished = {
                    // Advance to the next page, wrapping around to the first one after the last
                    coroutineScope.launch {
                        // With four items, page 3 scrolls back to page 0, while page 1 goes on to
                        // page 2.
                        if (pagerState.currentPage == items.size - 1) {
                            pagerState.animateScrollToPage(0)
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
            )
        }
    }
}
