/*
 * Shows hero items as a full-width, horizontally swipeable carousel and overlays page indicators
 * at its bottom centre. Each page is drawn by ShowHeroItem, which receives the whole list, the
 * page index, every click callback and the hero configuration. The pager and the indicators share
 * one pager state: the indicators read the current page, and their onFinished callback moves the
 * pager forward.
 */
package ui.hero.variants

import androidx.compose.foundation.ExperimentalFoundationApi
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
import kotlinx.coroutines.launch
import news.News
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import ui.theme.AppTheme

/**
 * The opt-in is needed because HorizontalPager and rememberPagerState are experimental foundation
 * APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HeroVariantA(
    items: List<HeroItem>,
    onVideoClick: (Video) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (cta: Cta) -> Unit,
    onMatchClick: (Match) -> Unit,
    onClickRugby: (RugbyMatch) -> Unit,
    onStadiumClick: (String) -> Unit,
    heroVariant: HeroVariant,
    config: Config,
    heroViewModel: HeroViewModel,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
) {
    // A coroutine scope is needed because animateScrollToPage is a suspend function, while
    // onFinished is a plain callback.
    val scope = rememberCoroutineScope()
    // The page count is a lambda that reads items.size, so the pager follows the current list size
    // instead of a fixed number.
    val pagerState =  rememberPagerState(pageCount = {items.size})
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The pager comes first in the Box, so the indicators that follow are drawn on top of it.
        HorizontalPager(
            state = pagerState
        ) { page ->  // Pagina actual marcada por el Pager
            ShowHeroItem(
                items,
                page,
                onVideoClick,
                onGalleryClick,
                onNewsClick,
                onCTAClick,
                onMatchClick,
                onClickRugby,
                onStadiumClick,
                heroVariant,
                config,
                heroViewModel,
                heroConfigContentDirection,
                heroConfigContentAlignment,
                heroConfigFontSize
            )
        }

        // The colour overrides come from the surrounding theme and are passed into the indicator
        // theme, so the indicators use the same colours.
        val colorsOverrides = AppTheme.LocalColorsOverrides.current

        MakerIndicatorsTheme(colorsOverrides, OnBoardingSource.HERO) {
            val spacings = AppTheme.LocalSpacings.current

            // The indicator gets a 1-based position: with 4 items on page index 2 it is told 3 of
            // 4. When onFinished fires on index 3, the pager animates back to 0. On any other
            // index it animates to the next page.
            IndicatorsA(
                items.size,
                pagerState.currentPage + 1,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = spacings.size10),
                onFinished = {
                    scope.launch {
                        // Verifica si estás en la última página
                        if (pagerState.currentPage == items.size - 1) {
                            // Si estás en la última página, vuelve a la primera
                            pagerState.animateScrollToPage(0)
                        } else {
                            // Si no estás en la última página, ve a la siguiente
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
            )
        }
    }
}
