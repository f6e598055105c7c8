/*
 * Shows the placeholder for an empty rugby lineup: a themed icon above a centered,
 * secondary-colored message, all inside a padded box. Every size, color and text style comes from
 * the theme accessors, so spacing and look follow the current theme rather than fixed values.
 */
package app.lineups

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun RugbyLineupEmptyState() {
    // Resolved from resources so the message follows the device locale.
    val emptyLineups = stringResource(id = R.string.empty_lineups)

    Box(modifier = Modifier.padding(getSpacings().medium), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = getSpacings().medium,
                    vertical = getSpacings().large
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is looked up by name in the theme's current icon set, and it has no content
            // description because it is decorative.
            Icon(
                painter = painterResource(id = IconUtils.getIconResourceId("rugby_lineups", getObjectStyle().iconSet)),
                contentDescription = null,
                modifier = Modifier.size(getSpacings().medium),
                tint = getColors().icon().secondary()
            )
            Spacer(modifier = Modifier.height(getSpacings().small))
            // Long messages wrap to at most two lines and are then cut off.
            Text(
                text = emptyLineups,
                color = getColors().text().secondary(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = getTypography().body
            )
        }
    }
}
