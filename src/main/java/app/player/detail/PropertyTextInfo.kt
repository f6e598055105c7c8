/*
 * Shows one statistic as a key label above its value, inside a column whose size and colours
 * depend on the footer variant. The variant picks the column's maximum width as a share of the
 * screen width. It also picks the key and value colours from DetailPlayerLocal, while spacing and
 * text styles come from the shared theme helpers.
 */
package app.player.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.playerdetail.DetailPlayerLocal
import app.ui.components.colorToLong
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun PropertyTextInfo(
    key: String,
    value: String,
    variant: FooterVariant
) {
    // Variant C columns are narrower than the others
    val modifier: Modifier
    if (variant == FooterVariant.C) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        // On a 360dp-wide screen this caps the column at about 81.8dp, where the other branch
        // gives 90dp.
        val fourthWidth = screenWidth/4.4f
        // Padding comes before widthIn, so the 8dp on each side is added outside the cap.
        // fillMaxWidth then stretches the content up to the cap when the parent allows, which
        // comes to 90 + 16 = 106dp on a 360dp screen outside variant C.
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .widthIn(max = fourthWidth)
            .fillMaxWidth()
    } else {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        val fourthWidth = screenWidth/4.0f
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .widthIn(max = fourthWidth)
            .fillMaxWidth()
    }

    // Only A and B have their own colours, and C or any other variant gets the C header colours.
    // The value colour below uses the same split.
    val keyColor = when (variant) {
        FooterVariant.A -> DetailPlayerLocal.current.headerAStatTitleColor.colorToLong()
        FooterVariant.B -> DetailPlayerLocal.current.headerBStatTitleColor.colorToLong()
        else -> DetailPlayerLocal.current.headerCStatTitleColor.colorToLong()
    }

    val valueColor = when (variant) {
        FooterVariant.A -> DetailPlayerLocal.current.headerAStatValueColor.colorToLong()
        FooterVariant.B -> DetailPlayerLocal.current.headerBStatValueColor.colorToLong()
        else -> DetailPlayerLocal.current.headerCStatValueColor.colorToLong()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = key,
            modifier = Modifier.padding(bottom = getSpacings().keySpacing),
            color = keyColor,
            style = getTypography().keyStyle
        )

        // Unlike the key, the value is held to two lines and cut with an ellipsis, so a long value
        // cannot make the column grow taller.
        Text(
            text = value,
            modifier = Modifier.padding(bottom = getSpacings().valueSpacing),
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().valueStyle
        )
    }
}
