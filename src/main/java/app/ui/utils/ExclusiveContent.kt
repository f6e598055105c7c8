/*
 * Draws a lock badge: a circle filled with the theme's primary color holding a lock icon tinted
 * onPrimary, placed inside an outer box at the given alignment. The isLarge flag picks the icon's
 * padding and size, which together set the circle's diameter. A lowercase function forwards to the
 * same badge with identical arguments.
 */
package app.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getObjectStyle

@Composable
fun DisplayExclusiveContentTag(isLarge: Boolean = true, alignment: Alignment = Alignment.TopEnd) = Box(
    modifier = Modifier.semantics { contentDescription = "displayExclusiveContentTag" },
    contentAlignment = alignment
) {
    // The 6dp padding comes before the clip, so it leaves a gap outside the circle; clipping
    // before the background keeps the fill round.
    Box(
        modifier = Modifier
            .padding(6.dp)
            .clip(CircleShape)
            .background(
                color = getColors().palette.primary
            )
    ) {
        // With isLarge the circle is 14+14+14 = 42dp across; otherwise it is 8+12+8 = 28dp.
        Icon(
            painter = painterResource(
                id = IconUtils.getIconResourceId(
                    "lock",
                    getObjectStyle().iconTheme
                )
            ),
            contentDescription = "block",
            modifier = Modifier.padding(if (isLarge) 14.dp else 8.dp)
                .size(if(isLarge) 14.dp else 12.dp),
            tint = getColors().palette.onPrimary
        )
    }
}

/**
 * Same badge under a lowercase name; both defaults match.
 */
@Composable
fun displayExclusiveContentTag(isLarge: Boolean = true, alignment: Alignment = Alignment.TopEnd) =
    DisplayExclusiveContentTag(isLarge, alignment)
