/*
 * Draws a clickable club card in Compose: a rounded card in the app's card colour, holding a
 * column with the shield image above the club name. The caller's modifier is extended to fill the
 * available height and to run onClick when tapped, so the whole card is the tap target.
 */
package club

import ads.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import unnamed.ColorHelper
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun ClubCard(
    shield: String,
    name: String,
    modifier: Modifier,
    onClick: (() -> Unit),
) {
    // Only the container colour is set here; the card's other colours keep the CardDefaults
    // values.
    val cardColors =
        CardDefaults.cardColors(
            containerColor = AppColors.card,
        )
    // The corner radius comes from the theme's objectStyle, so every card drawn with it shares the
    // theme's rounding.
    val shape = RoundedCornerShape(objectStyle.corners.cardRadius())

    CustomCard(
        modifier =
            modifier
                .fillMaxHeight()
                .clickable(onClick = onClick),
        colors = cardColors,
        shape = shape,
        true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The shield fills the width at a fixed 150 dp height, and FillHeight scales the image
            // to that height. It is given a shield placeholder chosen by theme.
            ImageLoaderUtils.loadGifImage(
                url = shield,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .padding(horizontal = spacings.spaceLarge, vertical = spacings.spaceMedium),
                placeholder = PlaceholderUtils.placeholderShieldByTheme,
                contentScale = ContentScale.FillHeight,
            )
            // The name spans the full card width and is start-aligned under the shield.
            Text(
                text = name,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.spaceMedium, vertical = spacings.spaceSmall),
                color = ColorHelper.textColor,
                textAlign = TextAlign.Start,
                style = typography.body,
            )
        }
    }
}
