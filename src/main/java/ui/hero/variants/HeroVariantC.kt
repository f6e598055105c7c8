/*
 * Shows the hero items as a horizontally swipeable pager with a page indicator laid over its
 * bottom centre. Each page is drawn by ShowHeroItem, which gets the whole list, the page index,
 * every click callback and the hero configuration. The pager state is shared: the indicator reads
 * the current page from it, and when the indicator's onFinished fires, the pager scrolls to the
 * next page and loops back to page 0 after the last.
 */
package ui.hero.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.football.model.Cta
import app.football.model.Gallery
import app.football.model.HeroVariant
import app.football.model.Video
import app.config.Config
import app.hero.HeroViewModel
import app.hero.IndicatorsA
import app.hero.ShowHeroItem
import app.hero2.HeroItem
import app.match.Match
import app.rugby.RugbyMatch
import news.News
import kotlinx.coroutines.launch
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import ui.theme.AppTheme

@Composable
internal fun HeroVariantC(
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
    heroConfigFontSize: String,
){
    // animateScrollToPage is a suspend call, so the plain onFinished callback needs this
    // composition-bound scope to launch it; the scope is cancelled when this composable leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager reads items.size again whenever it needs the count; an
    // empty list yields zero pages.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The pager comes first in the Box so the indicator, added after it, draws on top of the
        // pages.
        HorizontalPager(
            state = pagerState,
        ) { index ->
            ShowHeroItem(
                heroItems = items,
                index = index,
                onVideoClick = onVideoClick,
                onGalleryClick = onGalleryClick,
                onNewsClick = onNewsClick,
                onCTAClick = onCTAClick,
                onMatchClick = onMatchClick,
                onMatchRugbyClick = onMatchRugbyClick,
                onStadiumClick = onStadiumClick,
                heroVariant = heroVariant,
                config = config,
                heroViewModel = heroViewModel,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize,
            )
        }
        // Indicator colours come from the current theme overrides, styled for the hero source.
        MakerIndicatorsTheme(
            overrideColors = AppTheme.LocalColorsOverrides.current,
            source = OnBoardingSource.HERO,
        ) {
            // currentIndex is one-based, so the first page is passed as 1.
            IndicatorsA(
                count = items.size,
                currentIndex = pagerState.currentPage + 1,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = AppTheme.LocalSpacings.current.size10),
                onFinished = {
                    // Advance to the next page, wrapping around to the first after the last one
                    coroutineScope.launch {
                        // With 3 items, page 2 animates back to 0 while pages 0 and 1 move to 1
                        // and 2.
                        if (pagerState.currentPage == items.size - 1) {
                            pagerState.animateScrollToPage(0)
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
            )
        }
    }
}
