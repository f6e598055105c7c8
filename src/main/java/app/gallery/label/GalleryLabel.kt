/*
 * Draws a fixed-size rounded card that shows a tinted "copy" icon beside a number. The main
 * overload builds the shape and card colours, then lays the icon and the count out in a row. The
 * second overload only renames its parameters and forwards them to the main one. The card's own
 * semantics block adds nothing, while the count text gets a fixed content description from
 * GalleryLabelTagSemantics.
 */
package app.gallery.label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.customCard
import app.ui.utils.IconUtils
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun GalleryLabel(
    radius: Dp,
    modifier: Modifier = Modifier,
    cardContent: Color = AppTheme.LocalColors.current.secondary.contentColor(),
    cardBackground: Color = AppTheme.LocalColors.current.secondary.containerColor(),
    count: Int
) {
    // The same radius rounds all four corners, so 14.dp on this 28.dp-high card gives fully
    // rounded ends.
    val shape = RoundedCornerShape(radius)
    // Only the container colour is overridden; every other card colour keeps its CardDefaults
    // value.
    val cardColors = CardDefaults.cardColors(
        containerColor = cardBackground
    )
    // The size is appended after the caller's modifier, so a width or height the caller sets
    // earlier takes precedence over 57 by 28 dp.
    val innerModifier = modifier
        .width(57.dp)
        .height(28.dp)
        .semantics(
            mergeDescendants = false,
            EmptySemanticsAction.instance
        )

    customCard(innerModifier, cardColors, shape, false) {

        // The row fills the card, so the even spacing splits the 57.dp width around the icon and
        // the count.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
        ) {

            // The icon is looked up by the name "copy" in the current icon style and tinted with
            // cardContent, so it always matches the count's colour.
            Image(
                painter = painterResource(
                    IconUtils.getIconResourceId(
                        "copy",
                        getObjectStyle().iconStyle
                    )
                ),
                contentDescription = "galleryLabelIconTestTag",
                modifier = Modifier
                    .width(12.dp)
                    .height(12.dp),
                colorFilter = ColorFilter.tint(cardContent)
            )
            // The count is shown as plain decimal digits, so 12 appears as "12" and a negative
            // count keeps its minus sign.
            Text(
                text = count.toString(), modifier = Modifier
                    .semantics(
                        mergeDescendants = false,
                        GalleryLabelTagSemantics.instance
                    ),
                style = getTypography().labelStyle, color = cardContent
            )
        }
    }
}

/** The form the slider's gallery items call: the label's corner size and its two colours. */
@Composable
fun GalleryLabel(
    modifier: Modifier = Modifier,
    size: Dp,
    count: Int,
    colorBg: Color,
    colorText: Color,
) = GalleryLabel(radius = size, modifier = modifier, cardContent = colorText, cardBackground = colorBg, count = count)
