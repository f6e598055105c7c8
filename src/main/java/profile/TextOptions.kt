/*
 * Draws a full-width clickable row with a small icon and a label on the left and a chevron on the
 * right, and colors it by whether isFan is set. An optional tint overrides the icon, label and
 * chevron colors together. Without a tint, the label and chevron each fall back to their own fan
 * or guest color from ProfileColor, and the left icon falls back to the theme's tertiary color. A
 * tap anywhere in the row calls onClickOption.
 */
package profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.colorToLong
import app.ui.utils.IconUtils
import theme.colors.profile.ProfileColor
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.typography

@Composable
fun TextOptions(
    @DrawableRes icon: Int,
    text: String,
    isFan: Boolean,
    tint: Color? = null,
    onClickOption: () -> Unit
) {
    // The background is chosen only from the fan or guest row color, so tint never changes it.
    val backgroundColor = if (isFan) {
        ProfileColor.colors.rowBackgroundColorFan.colorToLong()
    } else {
        ProfileColor.colors.rowBackgroundColorGuest.colorToLong()
    }
    // Because clickable comes before padding, the padded edges of the row also respond to taps,
    // not just its content.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable { onClickOption() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically

        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp),
                tint = tint ?: AppTheme.colors.tertiary.color
            )
            // This 13.5dp vertical padding is the only vertical spacing in the row, so it largely
            // sets the row's height.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 13.5.dp),
                color = tint ?: if (isFan) {
                    ProfileColor.colors.rowTextColorFan.colorToLong()
                } else {
                    ProfileColor.colors.rowTextColorGuest.colorToLong()
                },
                style = typography.body
            )
        }
        // The chevron drawable is looked up by name for the current objectStyle.iconType, so its
        // look follows the active style.
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("chevron_right", objectStyle.iconType)),
            contentDescription = null,
            tint = tint ?: if (isFan) {
                ProfileColor.colors.rowArrowColorFan.colorToLong()
            } else {
                ProfileColor.colors.rowArrowColorGuest.colorToLong()
            }
        )
    }
}
