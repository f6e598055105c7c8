/*
 * Renders a ticket call-to-action card in Compose as a dark rounded card holding a 4:3 box. An
 * optional image is drawn first, and a darkened column with the title, the subtitle and a
 * full-width button is layered over it. The view keeps no state. A click hands the same TicketCTA
 * back through onCTAClick, so the caller decides what happens.
 */
package app.stadium.cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.ui.components.GenericButton
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.navigation4.resolveImageUrl
import app.football.model.WallpaperSize
import ui.theme.AppTheme
import app.stadium.model.TicketCTA

/**
 * The card fills whatever space the parent gives it, minus 16dp padding on every side. Its inner
 * box is then held to a 4:3 shape.
 */
@Composable
fun StadiumCta(ticketCta: TicketCTA, onCTAClick: (TicketCTA) -> Unit) {
    CustomCard(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        CardDefaults.cardColors(
            containerColor = Color.Black.copy(alpha = 0.8f),
        ),
        RoundedCornerShape(AppTheme.style.corners.card()),
        true,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(4f / 3f),
        ) {
            // Copying the property into a local val lets the null check smart-cast it for
            // resolveImageUrl. Without an image, the box shows only the text column.
            val image = ticketCta.image
            if (image != null) {

            // The image is requested at WallpaperSize.LARGE and cropped to the same 4:3 frame as
            // the box, so it fills the frame without letterboxing.
            loadGifImage(
                url = resolveImageUrl(image, WallpaperSize.LARGE),
                modifier =
                    Modifier
                        .fillMaxSize()
                        .aspectRatio(4f / 3f),
                contentScale = ContentScale.Crop,
            )
            }

            // Declared after the image, so Compose draws it on top. Its full-size 80% black
            // background dims the whole image, and Arrangement.Bottom pushes the text and button
            // to the lower edge.
            Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f))
                    .padding(24.dp)
            ) {
                // The title is limited to two lines and the subtitle to three, both ending in an
                // ellipsis, so long text cannot push the button out of the fixed 4:3 area.
                Text(
                    ticketCta.title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title,
                    )
                Spacer(modifier = Modifier.height(8.dp))
                Text(ticketCta.subtitle,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.body,
                    )
                Spacer(modifier = Modifier.height(24.dp))
                // The lambda passes this card's own ticketCta, so one callback can serve many
                // cards and still tell them apart.
                GenericButton(
                    onClick = { onCTAClick(ticketCta) },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(AppTheme.style.corners.radius()),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                    ),
                ) {
                    // The label uses the theme's button content color, set against the white
                    // container given above.
                    Text(
                        ticketCta.buttonText,
                        color = AppTheme.colors.button().content(),
                        style = AppTheme.typography.button,
                    )
                }
            }
        }
    }
}
