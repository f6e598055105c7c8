/*
 * Renders a video teaser card for a module. The card is a 16:9 rounded image with a centred play
 * button, optional exclusive and sponsor badges in the top-right corner, and a title of up to two
 * lines beneath. If the large image URL resolves to empty, no card is drawn and the caller is told
 * through isErrorOrEmptyModule with ScreenState.Idle. WidgetVideoImage resolves the same large URL
 * again to load the picture, so the emptiness check and the image shown use one size.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.state.Module
import app.content.DataModule
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.theme.videos.VideosColors
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import coil.compose.AsyncImage
import common.video.ui.PlayButton
import com.weldaria.maker.common.R
import ui.state.ScreenState
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun WidgetVideo(
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onClick: ((String) -> Unit)?,
) {
    val dataModule = module.data
    val image = dataModule.image.resolveImageUrl(WallpaperSize.LARGE)
    // The callback is called during composition, so it runs again on each recomposition while the
    // image stays empty.
    if (image.isEmpty()) {
        isErrorOrEmptyModule(ScreenState.Idle)
    } else {
        Box(
            modifier =
                Modifier
                    .padding(16.dp)
                    .clickable {
                        // With a null onClick the box is still clickable but the tap does nothing.
                        // Otherwise the handler gets the data id, not the module id that the
                        // sponsor badge uses.
                        onClick?.invoke(dataModule.id)
                    },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                // The Box stacks its children in order, so the play button and the badge row draw
                // over the image and align against the card's bounds.
                Box(modifier = Modifier.fillMaxSize()) {
                    customCard(
                        modifier = Modifier.aspectRatio(ratio = 16f / 9f),
                        enabled = false,
                        shape = RoundedCornerShape(objectStyle.corners.cardRadius()),
                    ) {
                        WidgetVideoImage(data = dataModule)
                    }
                    // The theme must define the play icon and title colours; the non-null assertions
                    // throw if either is null.
                    PlayButton(
                        Modifier.align(Alignment.Center),
                        color = VideosColors.highLightItemVideo.bgIconPlayColor!!,
                    )
                    // The exclusive tag is emitted first, so when both badges appear it sits left
                    // of the sponsor badge.
                    Row(
                        modifier =
                            Modifier
                                .padding(spacings.regular)
                                .align(Alignment.TopEnd),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (dataModule.exclusiveContent) {
                            displayExclusiveContentTag()
                        }
                        // The sponsor badge is shown only when the data carries a campaign.
                        dataModule.campaign?.let { campaign ->
                            SponsorComponent(
                                campaign = campaign,
                                id = module.id,
                            )
                        }
                    }
                }
                // The fixed 60dp height, padding included, reserves a set title area, and longer
                // titles are cut to two lines with an ellipsis.
                Text(
                    modifier =
                        Modifier
                            .height(60.dp)
                            .padding(vertical = spacings.regular),
                    text = dataModule.title,
                    style = typography.itemTitle,
                    color = VideosColors.highLightItemVideo.cardTitleColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
fun WidgetVideoImage(data: DataModule) {
    // This is the same LARGE size that WidgetVideo checks for emptiness, so the loaded URL matches
    // the tested one.
    val size = WallpaperSize.LARGE
    val remoteImage = data.image
    // The placeholder drawable shows while loading and also when loading fails. Crop with
    // TopCenter fills the card and trims the bottom and sides rather than the top.
    AsyncImage(
        model = remoteImage.resolveImageUrl(size),
        contentDescription = remoteImage.alt,
        modifier =
            Modifier
                .fillMaxSize(),
        placeholder = painterResource(id = R.drawable.placeholder),
        error = painterResource(id = R.drawable.placeholder),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}
