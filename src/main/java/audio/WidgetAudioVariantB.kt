/*
 * Draws one card for an audio module, with a header row above an audio player. The header shows
 * the module's image and, when present, its title and subtitle. Everything shown comes from the
 * passed Module: data.image and data.audio feed the image and the player, info supplies the text,
 * and id names the player. The card takes its colour from containerColor() and its corner radius
 * from getObjectStyle().
 */
package audio

import ads.AppColors.cardContainerColor as containerColor
import app.carousel.state.Module
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.Theme
import ui.theme.getObjectStyle
import widgets.showAudioWidget

@Composable
fun WidgetAudioVariantB(module: Module) {
    CustomCard(
        colors = CardDefaults.cardColors(containerColor = containerColor()),
        shape = RoundedCornerShape(getObjectStyle().corners.cornerRadius()),
        enabled = true,
    ) {
        // Keeps 16 dp between the header row and the player. If the card is taller than its
        // content, Alignment.Bottom pushes both toward the bottom edge.
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.Start,
        ) {

            // The header is fixed at 296 by 59 dp, with 12 dp padding on each side, leaving 272 dp
            // of width. The square image is sized by the 59 dp height, so it is 59 by 59, and
            // about 272 − 59 − 12 = 201 dp is left for the text.
            Row(
                modifier = Modifier.width(296.dp).height(59.dp).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {

                loadGifImage(
                    url = module.data.image.resolveImageUrl(WallpaperSize.SMALL),
                    modifier = Modifier.aspectRatio(ratio = 1.0f),
                    contentScale = ContentScale.FillBounds,
                )

                // An empty string counts as absent, and title and subtitle are checked
                // independently.
                val hasTitle = module.info.title.isNotEmpty()
                val hasSubtitle = module.info.subtitle.isNotEmpty()

                // When both are empty, no text column is emitted and the row holds only the image.
                if (hasTitle || hasSubtitle) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // Each line is drawn only when its own string is non-empty, so the 3 dp
                        // gap appears only when both are shown.
                        if (hasTitle) {
                            Text(
                                text = module.info.title,
                                style = TextStyle(
                                    color = Theme.colors.tertiary.title,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    lineHeight = 22.4.sp,
                                ),
                            )
                        }

                        if (hasSubtitle) {
                            Text(
                                text = module.info.subtitle,
                                style = TextStyle(
                                    color = Theme.colors.tertiary.subtitle,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.8.sp,
                                ),
                            )
                        }
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                // The player gets module.id as its playerId, so it is identified by the module
                // rather than by the audio itself.
                showAudioWidget(
                    audio = module.data.audio,
                    playerId = module.id,
                )
            }
        }
    }
}

/** Variant B of the audio card, under the name WidgetAudioPlayer draws it by. */
@Composable
fun RenderWidget(module: Module) = WidgetAudioVariantB(module)
