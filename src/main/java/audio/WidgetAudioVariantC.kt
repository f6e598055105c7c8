/*
 * Draws one module as a card: a square image on top, an optional title and subtitle under it, and
 * the module's audio widget at the bottom. The outer column puts 16dp between the image-and-text
 * block and the audio block, with 12dp of vertical padding around both. Only the upper block gets
 * 12dp of horizontal padding, so the audio block lays out at the card's full inner width.
 */
package audio

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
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
import app.carousel.state.Module
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import widgets.showAudioWidget

/**
 * Reads the image, title, subtitle, audio and id fields of the given module. It holds no state of
 * its own.
 */
@Composable
fun WidgetAudioVariantC(
    module: Module
) {
    CustomCard.customCard(
        colors = CardDefaults.cardColors(containerColor = AppColors.cardContainer()),
        shape = RoundedCornerShape(getObjectStyle().corners.card()),
        enabled = true
    ) {
        // Alignment.Bottom pushes both blocks to the bottom edge only when the column is taller
        // than its content. Otherwise the only visible effect is the 16dp gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(vertical = 12.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
            ) {
                // aspectRatio(1.0f) makes the image as tall as it is wide. Crop with TopCenter
                // keeps the top of the picture: a 300x400 source in a 200dp square scales to
                // 200x267 and shows its top 200.
                loadGifImage(
                    url = module.data.image.resolveImageUrl(WallpaperSize.SMALL),
                    modifier = Modifier.aspectRatio(1.0f),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter
                )
                // The text column is emitted only when at least one string is non-empty. This
                // keeps its 8dp top padding from leaving a blank gap under the image.
                if (module.info.title.isNotEmpty() || module.info.subtitle.isNotEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        // The two Text calls are guarded separately, so the 3dp spacing appears
                        // only when both are shown.
                        if (module.info.title.isNotEmpty()) {
                            Text(
                                text = module.info.title,
                                style = TextStyle(
                                    color = AppTheme.LocalColors.current.tertiary.title,
                                    fontSize = 16.sp,
                                    lineHeight = 22.4.sp,
                                    fontWeight = FontWeight(700)
                                )
                            )
                        }
                        if (module.info.subtitle.isNotEmpty()) {
                            Text(
                                text = module.info.subtitle,
                                style = TextStyle(
                                    color = AppTheme.LocalColors.current.tertiary.subtitle,
                                    fontSize = 14.sp,
                                    lineHeight = 16.8.sp,
                                    fontWeight = FontWeight(500)
                                )
                            )
                        }
                    }
                }
            }
            // The 8dp spacing applies between any children that showAudioWidget emits.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                showAudioWidget(module.data.audio, module.id)
            }
        }
    }
}
