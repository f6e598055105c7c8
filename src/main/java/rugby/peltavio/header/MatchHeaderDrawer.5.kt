package rugby.peltavio.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.customCard
import app.rugby.RugbyMatch
import app.rugby.getStatusText
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import up.ColorLocals
import ui.theme.colors.matchColors

/**
 * Draws the header for a live match.
 *
 * This function constructs a styled UI block displaying the match status
 * and live indicator.
 *
 * @param match The RugbyMatch object containing match data.
 */
@Composable
fun HeaderLiveMatch(
    match: RugbyMatch
) {
    val objectStyle = AppTheme.objectStyle
    // Only zero versus non-zero matters here: any non-zero theme border radius gives a fixed 32dp
    // pill, and a zero radius gives square corners.
    val radius: Dp = if (objectStyle.borderRadius.value == 0f) 0.dp else 32.dp

    // The full-width row with centred arrangement keeps the content-sized card horizontally
    // centred.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // The card is not clickable. Its background and the icon and text tint assert non-null
        // theme colours with !!, so a theme lacking liveTagBgColor or liveTagFont throws here. A
        // null period shows an empty label.
        customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(
                containerColor = ColorLocals.LocalColors.current.liveTagBgColor!!,
            ),
            shape = RoundedCornerShape(radius),
            enabled = false
        ) {
            // Live icon and status row
            Row(
                modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Live icon

                Image(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "live",
                            AppTheme.objectStyle.iconType
                        )
                    ),
                    contentDescription = stringResource(R.string.live),
                    modifier = Modifier.padding(top = 3.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(matchColors().liveTagFont!!)
                )

                // Period/status text; an empty short name falls back to the status text
                TextTemplatePeltaVio(
                    text = match.period?.shortName?.let { it.ifEmpty { getStatusText(match.period.type) } }
                        ?: "",
                    color = matchColors().liveTagFont!!
                )
            }
        }
    }
}
