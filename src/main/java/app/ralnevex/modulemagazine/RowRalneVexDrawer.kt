/*
 * Renders a horizontally paged row of magazine cards inside a module header and footer frame.
 * RowRalneVexDrawer reads the row state: a Right with entries goes to ShowListMagazines, an empty
 * Right either hides the header or shows an empty-state widget, and a Left raises the error flag.
 * A loading flag adds a progress bar on top of whichever branch ran. ShowListMagazines drives a
 * HorizontalPager and hands each page, with the pager's current page, to DisplayMagazine.
 * DisplayMagazine compares the two on every recomposition and animates size, tilt, stacking and
 * offset, so the focused card stands larger and upright while its neighbours shrink and lean.
 */
package app.ralnevex.modulemagazine

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.either.Either
import app.football.model.WallpaperSize
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.data.magazines.MagazineEntry
import app.magazine.RalneVexViewModel
import app.moduleheader.ModuleHeaderFooter
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import app.ui.utils.ImageLoaderUtils
import kotlinx.coroutines.launch
import theme.colors.ralnevex.LocalModuleStyle
import ui.state.ScreenState
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * The lint rule is suppressed because the launch below runs directly in the composable body, so
 * every recomposition starts a fresh coroutine on the remembered scope.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun DisplayMagazine(
    currentPage: Int,
    magazine: MagazineEntry,
    modifier: Modifier = Modifier,
    index: Int,
    onMagazineClick: (magazine: MagazineEntry) -> Unit
) {


    val scope = rememberCoroutineScope()
    // Remembered, but overwritten on each composition from index and currentPage, so it always
    // matches the latest pager page.
    val isCurrentPage = remember { mutableStateOf(false) }


    isCurrentPage.value = index == currentPage


    // The animatables start at the side-card values: 159 by 267 dp, with no tilt and zIndex 0. The
    // focused target is 209 by 317 dp, which is 50 dp larger each way.
    val rotationDegrees = remember { Animatable(0f) }
    val zIndex = remember { Animatable(0f) }
    val width = remember { Animatable(159f) }
    val height = remember { Animatable(267f) }
    val padingBottom = remember { mutableStateOf(0.dp) }
    // Horizontal offset of the card, in dp. It pulls side cards toward the focused one.
    val leftDp = remember {
        mutableStateOf(0.dp)
    }

    // Animate the card between its focused size and its smaller, tilted side position
    scope.launch {
        // The focused card goes to zIndex 1, above neighbours at -1, so its larger size overlaps
        // them instead of sliding under them.
        if (isCurrentPage.value) {
            launch { zIndex.animateTo(1f) }
            launch { width.animateTo(209f) }
            launch { height.animateTo(317f) }
            launch { rotationDegrees.animateTo(0f) }
            padingBottom.value = 10.dp
            leftDp.value = 0.dp
        } else {
            launch { zIndex.animateTo(-1f) }
            launch { width.animateTo(159f) }
            launch { height.animateTo(267f) }
            launch { rotationDegrees.animateTo(10f) }
            padingBottom.value = 0.dp
            leftDp.value = (-12).dp
            // Cards before the current page tilt the other way
            if (index < currentPage) {
                launch { rotationDegrees.animateTo(-10f) }
                leftDp.value = 55.dp
            }

        }
    }

    // The outer column follows the animated width, so the pager slot grows and shrinks with the
    // card. The zIndex here orders it among sibling pages.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .width(width.value.dp)
            .zIndex(zIndex.value),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {

        val roundShape = RoundedCornerShape(objectStyle.borderRadius.card())

        // The incoming modifier carries the pager's graphicsLayer, and the animated size, offset
        // and rotation are added after it. LocalModuleStyle must supply cardColor and titleColor,
        // because the !! calls throw when either is null.
        CustomCard.customCard(

            modifier = modifier
                .aspectRatio(2 / 3f)
                .height(height.value.dp)
                .width(width.value.dp)
                .offset(
                    x = leftDp.value,
                    y = 0.dp
                )
                .rotate(rotationDegrees.value)
                .clickable {
                    onMagazineClick(magazine)
                },
            colors = CardDefaults.cardColors(containerColor = LocalModuleStyle.current.cardColor!!),
            shape = roundShape,
            enabled = true
        ) {
            Column(
                modifier = Modifier.padding(spacings.size20),
                verticalArrangement = Arrangement.Top
            ) {

                // The image has weight 1 against 0.18 for the title row, so it gets about 85
                // percent (1 / 1.18) of the height left after padding.
                ImageLoaderUtils.loadGifImage(
                    url = magazine.issue.resolveImageUrl(WallpaperSize.LARGE),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clip(shape = RoundedCornerShape(objectStyle.borderRadius.image())),
                    contentScale = ContentScale.Crop
                )


                Row(
                    modifier = Modifier
                        .weight(.18f)
                        .fillMaxSize()
                        .padding(top = spacings.size20),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = magazine.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalModuleStyle.current.titleColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.cardTitle
                    )
                }
            }
        }
    }
}

@Composable
fun RowRalneVexDrawer(
    uiRowState: RalneVexViewModel.UiRowState?,
    moduleHeaderModel: ModuleHeaderModel,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (screenState: ScreenState) -> Unit,
    onHeaderAction: (call: PageTarget) -> Unit,
    onMagazineClick: (magazine: MagazineEntry) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {

    // showHeader changes only when the list is empty and no emptyState is given. isErrorAppear
    // changes only when a Left arrives. Neither is ever set back, so once flipped they hold for
    // the life of this composition.
    val showHeader = remember { mutableStateOf(true) }
    val isErrorAppear = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top
    ) {

        ModuleHeaderFooter(
            moduleHeaderModel,
            onHeaderAction,
            showHeader.value,
            isErrorAppear.value,
            isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {

            // A null row state leaves the content slot empty.
            uiRowState?.let {

                when (val data = uiRowState.data) {
                    is Either.Right -> {
                        val magazinelist = data.value
                        // A Right holding null renders nothing and leaves both flags unchanged.
                        magazinelist?.let {
                            if (magazinelist.data.isNotEmpty()) {
                                ShowListMagazines(
                                    magazinelist.data,
                                    onMagazineClick
                                )
                            } else {
                                if (emptyState == null)
                                    showHeader.value = false
                                else
                                    EmptyStateWidget(emptyState, onClick = onEmptyStateClick)
                            }
                        }
                    }

                    is Either.Left -> {
                        isErrorAppear.value = true
                    }
                }

                // Checked after the data branch, so a loading row shows the progress bar alongside
                // cached entries, an empty state or an error.
                if (uiRowState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}


@Composable
fun ShowListMagazines(
    magazineList: List<MagazineEntry>,
    onMagazineClick: (magazine: MagazineEntry) -> Unit
) {

    // The page count is read through a lambda, so the pager picks up a new list size when
    // magazineList changes.
    val pagerState = rememberPagerState(pageCount = { magazineList.size })

    // 95 dp of horizontal padding on each side keeps parts of the previous and next cards visible
    // around the centred page.
    val PADDING = 95.dp

    val spacings = AppTheme.LocalSpacings.current

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = PADDING, vertical = spacings.size40),
        verticalAlignment = Alignment.Bottom
    ) { page ->



        val modifier =  Modifier
            .graphicsLayer(remember(pagerState, page) { PagerPageScaleLambda(pagerState, page) })

        val magazine = magazineList[page]
        // Reading pagerState.currentPage inside page content recomposes every visible page when
        // the focus changes. That recomposition is what triggers DisplayMagazine's animations.
        DisplayMagazine(
            pagerState.currentPage,
            magazine,
            modifier = modifier,
            page,
            onMagazineClick
        )
    }
}
