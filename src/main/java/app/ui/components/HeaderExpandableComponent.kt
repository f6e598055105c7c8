/*
 * Draws a full-width clickable header row with a title and a themed chevron icon, rotated by an
 * angle the caller supplies. Tapping anywhere on the row calls the expand callback. The composable
 * keeps no state, so the caller owns both the expanded flag and the rotation. Every other
 * overload, including the two inside the object, only renames or reorders parameters and forwards
 * to the first function, so they all share one layout.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import unnamed.textColor

@Composable
fun ExpandableHeader(
    title: String,
    rotation: Float,
    maxLines: Int = 2,
    onClickExpandCard: () -> Unit
) {
    // The click target is the whole row, so tapping either the title or the chevron fires the same
    // callback.
    Row(
        modifier = Modifier.fillMaxWidth().clickable {
            onClickExpandCard()
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes 90% of the row's width and the chevron 10%. The title is cut off after
        // maxLines lines, which is 2 by default.
        Text(
            text = title,
            modifier = Modifier
                .weight(0.9f),
            color = textColor(),
            maxLines = maxLines,
            style = getTypography().headerTitle
        )

        // The chevron is found by name for the current icon style. rotate turns it by the given
        // degrees, so for example 180f flips the up chevron to point down.
        Image(
            painter = painterResource(app.ui.utils.IconUtils.getIconResourceId("chevron_up", getObjectStyle().iconStyle)),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .rotate(rotation)
                .weight(0.1f),
            colorFilter = ColorFilter.tint(getColors().icon().tint())
        )
    }
}

/** The header in the form the teams comparator's sections call it. */
@Composable
fun ExpandableHeader(title: String, arrowRotation: Float, onToggle: () -> Unit) =
    ExpandableHeader(title = title, rotation = arrowRotation, onClickExpandCard = onToggle)

/** The header in the form the discipline section calls it. */
@Composable
fun ExpandableHeader(rotationAngle: Float, title: String, onClick: () -> Unit) =
    ExpandableHeader(title = title, rotation = rotationAngle, onClickExpandCard = onClick)

/** The header under the holder name the players comparator's sections call it by. */
object HeaderExpandableComponent {
    // The target is fully qualified because, inside the object, the bare name would resolve to the
    // object's own overloads rather than the top-level function.
    @Composable
    fun ExpandableHeader(text: String, chevronRotation: Float, onClick: () -> Unit) =
        app.ui.components.ExpandableHeader(title = text, rotation = chevronRotation, onClickExpandCard = onClick)

    // Same forwarding as above, with rotation before title and a differently named callback.
    @Composable
    fun ExpandableHeader(rotation: Float, title: String, onToggleExpand: () -> Unit) =
        app.ui.components.ExpandableHeader(title = title, rotation = rotation, onClickExpandCard = onToggleExpand)
}
