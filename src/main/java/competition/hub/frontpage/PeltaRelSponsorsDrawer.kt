/*
 * Renders a sponsor grid inside a module header and footer titled with the latest-sponsors string.
 * The sponsor list is split into rows of two, and each row becomes a fixed-height FlowRow of
 * images. Tapping an image passes that sponsor's URL to onClickSponsor through small callable
 * classes. Each of these classes keeps the row list and reads a fixed index from it: the left and
 * wide actions read index 0 and the right action reads index 1. The header's button action is a
 * no-op object, so only image taps produce callbacks.
 */
package competition.hub.frontpage

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.football.model.Sponsor
import app.football.model.WallpaperSize
import app.moduleheader.ModuleHeaderFooter
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import com.weldaria.maker.common.R
import ui.theme.spacings

/**
 * A sponsor whose image is null still gets a slot, because its URL falls back to an empty string.
 * With an empty sponsorList there are no rows, but isVisible is still passed as true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PeltaRelSponsorsDrawer(
    sponsorList: List<Sponsor>,
    gridConfig: GridConfig,
    onClickSponsor: (String) -> Unit,
) {
    // The header button is wired to a listener that ignores every PageTarget, and the header is
    // placed at the top.
    ModuleHeaderFooter(
        moduleHeaderModel = ModuleHeaderModel(
            title = stringResource(R.string.ch_latest_sponsors),
            position = ButtonHeaderPosition.TOP
        ),
        buttonAction = SponsorItemNoopListener,
        isVisible = true,
        gridConfig = gridConfig,
        content = {
            // Sponsors are laid out two per row
            val rows = sponsorList.chunked(2)
            Box(
                modifier = Modifier
                    .padding(horizontal = spacings.horizontal)
                    .background(AppColors.background)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacings.contentSpacing),
                    verticalArrangement = Arrangement.spacedBy(spacings.contentSpacing)
                ) {
                    // Example: five sponsors chunk into rows of sizes 2, 2 and 1. That gives three
                    // FlowRows, each 80 dp tall with 4 dp of padding and 8 dp between images.
                    for (row in rows) {
                        FlowRow(
                            modifier = Modifier.height(80.dp).padding(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // chunked(2) only produces rows of size 2 or 1, so the else branch
                            // handles just the trailing single sponsor of an odd-length list. That
                            // image fills the height rather than the full size and is given half
                            // the screen width in dp, for example 180 dp on a 360 dp wide screen,
                            // together with weight(1f).
                            when (row.size) {
                                2 -> {
                                    // Both images take weight 1f, so they split the row width
                                    // equally. Each gets its own click action built from the same
                                    // row list.
                                    ImageLoaderUtils.loadGifImage(
                                        url = row[0].image?.resolveImageUrl(
                                            WallpaperSize.LARGE
                                        ) ?: "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .weight(1f)
                                            .clickable(
                                                onClick = SponsorLeftClickAction(onClickSponsor, row)
                                            ),
                                        contentScale = ContentScale.Fit,
                                    )
                                    // The right click action reads index 1, which exists here
                                    // because this branch only runs for rows of size 2.
                                    ImageLoaderUtils.loadGifImage(
                                        url = row[1].image?.resolveImageUrl(
                                            WallpaperSize.LARGE
                                        ) ?: "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .weight(1f)
                                            .clickable(
                                                onClick = SponsorRightClickAction(onClickSponsor, row)
                                            )
                                        ,
                                        contentScale = ContentScale.Fit,
                                    )
                                }

                                else -> ImageLoaderUtils.loadGifImage(
                                    url = row[0].image?.resolveImageUrl(
                                        WallpaperSize.LARGE
                                    ) ?: "",
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f)
                                        .width(LocalConfiguration.current.screenWidthDp.dp / 2)
                                        .clickable(
                                            onClick = SponsorWideClickAction(onClickSponsor, row)
                                        ),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    }
                }
            }
        }
    )

}
