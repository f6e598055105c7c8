/*
 * Draws one rounded card with a tinted icon beside a title and a smaller subtitle. Theme helpers
 * supply the corner radius, spacings, colors and typography, and the current theme mode decides
 * whether the card shows an outline.
 */
package app.infocards

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ads.AppColors
import app.ui.components.CustomCard
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ButtonColorsProvider
import unnamed.ColorHelper

/**
 * Reusable information card component with icon, title, and subtitle.
 * Used for displaying stadium information in a consistent format.
 *
 * @param modifier Optional modifier for customization
 * @param title The card title/label
 * @param subtitle The card subtitle/value
 * @param icon Resource ID for the card icon
 */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    icon: Int
) {
    // The medium radius from the object style sets the corner rounding, and the same shape is
    // passed to CustomCard along with the border.
    val shape = RoundedCornerShape(getObjectStyle().borderRadius.medium)
    // This is read once per composition and drives both the border width and the border color.
    val isLightMode = getCurrentTheme() == ThemeMode.LIGHT

    // The border is 1dp only in light theme and 0dp and transparent otherwise, so dark theme cards
    // show no outline.
    val border = BorderStroke(
        width = if (isLightMode) 1.dp else 0.dp,
        color = if (isLightMode) getColors().border().primary else Color.Transparent
    )

    // The caller's modifier comes first and the 4dp padding is applied inside it, so a width the
    // caller sets, such as the two-column width, includes that padding. The unnamed false is
    // passed by position as CustomCard's fourth argument.
    CustomCard(
        modifier = modifier.padding(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground()
        ),
        shape = shape,
        false,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(getSpacings().large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title doubles as the content description, so accessibility services announce the
            // card's label for the icon.
            Image(
                painter = painterResource(id = icon),
                contentDescription = title,
                modifier = Modifier
                    .width(40.dp)
                    .height(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    ButtonColorsProvider.iconColor()
                )
            )
            Spacer(modifier = Modifier.width(getSpacings().medium))
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    color = getColors().text.secondary,
                    style = getTypography().titleMedium
                )
                Spacer(modifier = Modifier.height(getSpacings().small))
                // The subtitle takes its color from ColorHelper rather than from the theme text
                // colors used for the title.
                Text(
                    text = subtitle,
                    color = ColorHelper.secondaryTextColor(),
                    style = getTypography().bodySmall
                )
            }
        }
    }
}
