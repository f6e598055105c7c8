/*
 * Renders an audio card for one Module: a rounded card in the app's card colour, holding an
 * optional text header above an audio player. The header reads its texts from module.info. The
 * player receives module.data.audio and module.id through WidgetAudio.showAudioWidget.
 */
package audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ads.AppColors
import ui.theme.AppTheme
import ui.theme.objectStyle
import app.carousel.state.Module
import app.ui.components.CustomCard
import widgets.WidgetAudio

/**
 * This must run inside composition, because the text colours are read from AppTheme.LocalColors as
 * provided above this call.
 */
@Composable
fun WidgetAudioVariantA(module: Module){
    CustomCard.customCard(
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardContainerColor()
        ),
        shape =  RoundedCornerShape(objectStyle.corners.cardRadius()),
        enabled = true,
        content = {
            Column(
                modifier = Modifier.padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
                horizontalAlignment = Alignment.Start
            ) {
                // The header row is emitted even when both texts are empty. It then has zero
                // height, but the outer Column's 16.dp spacing still separates it from the player.
                // The fixed 296.dp width limits how wide the title and subtitle can spread before
                // they wrap.
                Row(
                    modifier = Modifier.width(296.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The text column and its 12.dp side padding appear only when at least one
                    // text is non-empty. For example, an empty title with a subtitle shows just
                    // the subtitle.
                    if (module.info.title.isNotEmpty() || module.info.subtitle.isNotEmpty()){
                        Column(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is bold at 16.sp with a 22.4.sp line height, which is 1.4
                            // times the font size.
                            if(module.info.title.isNotEmpty()){
                                Text(
                                    text = module.info.title,
                                    style = TextStyle(
                                        color = AppTheme.LocalColors.current.tertiary.onPrimary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(700),
                                        lineHeight = 22.4.sp
                                    )
                                )
                            }
                            // The subtitle uses 14.sp with a 16.8.sp line height, which is 1.2
                            // times the font size.
                            if(module.info.subtitle.isNotEmpty()){
                                Text(
                                    text = module.info.subtitle,
                                    style = TextStyle(
                                        color = AppTheme.LocalColors.current.tertiary.inverse,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        lineHeight = 16.8.sp
                                    )
                                )
                            }
                        }
                    }
                }

                // Player
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Player content is fully delegated. This Column only adds 8.dp spacing
                    // between whatever children showAudioWidget emits.
                    WidgetAudio.showAudioWidget(audio = module.data.audio, moduleId = module.id)
                }
            }
        }
    )
}
