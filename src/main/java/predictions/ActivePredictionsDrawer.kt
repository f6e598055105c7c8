/*
 * Renders the user's active predictions as promotional cards inside a drawer.
 * ActivePredictionsDrawer reads the view model's UiState, reports empty or failed results through
 * a callback, and hands a non-empty list to PredictionListDrawer. PredictionListDrawer shows one
 * full-width card, or a horizontal pager of narrower cards with page indicators when there are
 * several. PredictionDrawer builds each card from the two team shields, the reward or fallback
 * texts, an optional reward image and a button that fires the shared click callback.
 */
package predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.either.Either
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.GenericButton
import app.ui.components.ProgressBarModule
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import prediction.model.Prediction
import prediction.model.PredictionsList
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import ui.state.ScreenState
import unnamed.ButtonColorsProvider
import ui.theme.LocalSpacings
import ui.theme.getColors
import ui.theme.getColorsOverrides
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun ActivePredictionsDrawer(
    state: PredictionsViewModel.UiState?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onPredictionClick: () -> Unit
) {
    // A null state renders nothing at all, not even the loading bar.
    state?.let {
        // Right carries the loaded list and Left carries the failure. A Right whose value is null
        // draws nothing and does not call isErrorOrEmptyModule.
        when (val predictions = state.predictions) {
            is Either.Right -> {
                predictions.value?.let { predictionsList ->
                    if (predictionsList.data.isNotEmpty()) {
                        // This branch guarantees that PredictionListDrawer receives at least one
                        // item.
                        PredictionListDrawer(predictionsList, onPredictionClick)
                    } else {
                        // An empty list is reported as Idle, while a failure below is reported as
                        // Ready. The caller tells the two cases apart by the ScreenState it
                        // receives.
                        isErrorOrEmptyModule(ScreenState.Idle)
                    }
                }
            }
            is Either.Left -> {
                val error = predictions.value
                isErrorOrEmptyModule(ScreenState.Ready)
            }
        }
        // The loading check is separate from the result branches, so the progress bar is drawn on
        // top of whatever the result produced, including a list that is still shown.
        if (state.loading) {
            ProgressBarModule()
        }
    }
}
@Composable
private fun PredictionDrawer(
    modifier: Modifier,
    prediction: Prediction,
    isSinglePrediction: Boolean,
    onClickPrediction: () -> Unit
) {
    // screenWidthDp is an integer width in dp, used below to size cards in the multi-card case.
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val shape = RoundedCornerShape(getObjectStyle().shapes.medium)
    customCard(
        modifier
            .wrapContentHeight()
            .then(
                if (isSinglePrediction) {
                    Modifier.fillMaxWidth()
                } else {
                    // Non-single cards take 80% of the screen width. For example, a 400dp screen
                    // gives 320dp, the same width the pager uses for each page, so each card fills
                    // its page.
                    Modifier.width((screenWidthDp * 0.8).dp)
                }
            ), colors =
        CardDefaults.cardColors(
            containerColor = getColors().card.background,
        ), shape = shape, true
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp, 16.dp, 16.dp, 16.dp)
                .fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // The fixed 80dp height minus 32dp of vertical padding leaves exactly the 48dp
                // needed by the shield circles.
                Row(
                    modifier = Modifier
                        .height(80.dp)
                        .padding(top = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // zIndex 2 makes the home shield draw over the away shield, which is shifted
                    // left into it. A missing team or shield passes an empty URL, which leaves the
                    // placeholder to show.
                    Box(
                        modifier = Modifier
                            .zIndex(2F)
                            .width(48.dp)
                            .height(48.dp)
                            .background(
                                getColors().card.primary, RoundedCornerShape(40.dp)
                            )
                            .padding(4.dp, 4.dp, 4.dp, 4.dp)
                    ) {
                        ImageLoaderUtils.loadGifImage(
                            prediction.game?.homeTeam?.shield ?: "", Modifier
                                .zIndex(1F)
                                .width(40.dp)
                                .height(40.dp)
                                .padding(getSpacings().size10)
                                .aspectRatio(1f), ContentScale.Crop, PlaceholderUtils.getPlaceholderPlayerByReverseTheme(),
                            alignment = Alignment.TopCenter
                        )
                    }
                    // The -12dp offset overlaps this circle with the home circle. Offset moves
                    // only the drawing, not the space the Row reserves for it.
                    Box(
                        modifier = Modifier
                            .width(48.dp)
                            .height(48.dp)
                            .offset(x = (-12).dp)
                            .background(
                                getColors().card.primary, RoundedCornerShape(40.dp)
                            )
                            .padding(4.dp, 4.dp, 4.dp, 4.dp)
                    ) {
                        ImageLoaderUtils.loadGifImage(
                            prediction.game?.awayTeam?.shield ?: "",
                            Modifier
                                .width(40.dp)
                                .height(40.dp)
                                .padding(getSpacings().size10)
                                .aspectRatio(1f)
                            , ContentScale.Crop, PlaceholderUtils.getPlaceholderPlayerByReverseTheme(),
                            alignment = Alignment.TopCenter
                        )
                    }
                }
                Text(
                    prediction.reward?.incentiveTitle?.takeUnless { it.isEmpty() } ?: prediction.incentiveTitle,
                    color = getColors().text.primary,
                    overflow = TextOverflow.Ellipsis,
                    style = getTypography().title,
                    maxLines = 2
                )
                // The subtitle is chosen the same way as the title, reward first. For example, a
                // reward subtitle of "" with a prediction subtitle of "X" gives "X".
                val subtitle = prediction.reward?.incentiveSubtitle?.takeUnless { it.isEmpty() } ?: prediction.incentiveSubtitle
                // The text is shown when either source is non-empty, which is exactly when the
                // chosen subtitle is non-empty. A null reward subtitle with an empty prediction
                // subtitle shows nothing.
                if (prediction.reward?.incentiveSubtitle?.isNotEmpty() == true || prediction.incentiveSubtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = getColors().text.primary,
                        overflow = TextOverflow.Ellipsis,
                        style = getTypography().subtitle,
                        modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
                        maxLines = 2
                    )
                }
                prediction.reward?.image?.let {
                    // A null or empty URL skips the whole image row, so no blank space is reserved
                    // for it.
                    if (!it.url.isNullOrEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The wallpaper is requested at the LARGE size and drawn cropped to
                            // 16:9. Unlike the shields, it has no placeholder.
                            val wallpaperUrl = it.resolveImageUrl(WallpaperSize.LARGE)
                            ImageLoaderUtils.loadGifImage(
                                wallpaperUrl,
                                Modifier.aspectRatio(16f / 9f),
                                ContentScale.Crop,
                                alignment = Alignment.TopCenter
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Each card's button calls the same onClickPrediction, so the callback cannot tell
                // which card was pressed. The button content is a shared lambda rather than one
                // built per card.
                GenericButton(
                    onClick = onClickPrediction,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = (ButtonColorsProvider.containerColor())
                        ),
                    shape = RoundedCornerShape(getObjectStyle().shapes.medium),
                    content = ActivePredictionsDrawerSingletons.homeButtonLambda
                )
            }
        }
    }
}
@Composable
private fun PredictionListDrawer(
    predictions: PredictionsList,
    onClickPrediction: () -> Unit
) {
    // The scope is tied to this composition and is handed to the indicator's onFinished handler
    // below.
    val scope = rememberCoroutineScope()
    // The lambda reads the list size each time the pager asks, so the page count follows the
    // current list.
    val pageCount: () -> Int = { predictions.data.size }
    // The pager state is created before the size check, so it is remembered the same way whichever
    // branch runs.
    val pagerState = rememberPagerState(pageCount = pageCount)

    // The caller never passes an empty list. If one did arrive, neither branch would match and
    // nothing would be drawn.
    if (predictions.data.size == 1) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().size40, vertical = getSpacings().size60),
            horizontalArrangement = Arrangement.Start
        ) {
            PredictionDrawer(Modifier, predictions.data[0], true, onClickPrediction)
        }
    } else if (predictions.data.size > 1) {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // With end padding of 0 and fixed pages narrower than the row, part of the next card
            // shows at the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = getSpacings().size40, end = 0.dp, top = getSpacings().size60, bottom = getSpacings().size60)
            ) {
                // Pages have a fixed 80% of screen width with size40 spacing, which matches the
                // non-single card width in PredictionDrawer.
                HorizontalPager(
                    state = pagerState,
                    pageSize = PageSize.Fixed(
                        (screenWidthDp * 0.8).dp
                    ),
                    pageSpacing = getSpacings().size40,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    PredictionDrawer(Modifier, predictions.data[page], false, onClickPrediction)
                }
            }

            MakerIndicatorsTheme(getColorsOverrides(), OnBoardingSource.HERO) {
                // selectedIndex is passed one-based, so the first page appears as 1. The
                // indicators are not animated, and their onFinished receives a launcher built from
                // the scope, pager state and list.
                IndicatorsPredictions(
                    indicatorsCount = predictions.data.size,
                    selectedIndex = pagerState.currentPage + 1,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = LocalSpacings.current.size40),
                    variantB = false,
                    animated = false,
                    onFinished = AutoScrollLauncher(scope, pagerState, predictions)
                )
            }
        }
    }
}
