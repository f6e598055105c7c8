/*
 * Draws a 16dp circular badge for a player substitution: the type picks an arrow drawable and a
 * default border colour, positive for inbound and negative for outbound. Border and background
 * colours passed by the caller replace these defaults, and with no background the circle is
 * transparent.
 */
package app.ui.substitution

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

@Composable
fun PlayerSubstitutionIcon(
    substitutionType: SubstitutionType,
    borderColor: Color? = null,
    backgroundColor: Color? = null
) {
    val colors = Theme.colors

    // The when covers every subtype of the sealed type, so adding a subtype stops compilation
    // until it gets its own pair.
    val (arrowRes, defaultBorderColor) = when (substitutionType) {
        SubstitutionType.Inbound -> {
            Pair(
                R.drawable.player_in_arrow_bg,
                colors.onBackground.positive
            )
        }

        SubstitutionType.Outbound -> {
            Pair(
                R.drawable.player_retired_arrow_bg,
                colors.onBackground.negative
            )
        }
    }
    // Background and border come before size, so both draw on the same 16dp circle, with a 2dp
    // ring.
    Box(
        modifier = Modifier
            .background(backgroundColor ?: Color.Transparent, shape = CircleShape)
            .border(
                width = 2.dp,
                color = borderColor ?: defaultBorderColor,
                shape = CircleShape
            )
            .size(16.dp)
    ) {
        Image(
            painter = painterResource(arrowRes),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )

    }
}
