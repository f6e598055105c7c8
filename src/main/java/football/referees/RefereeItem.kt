/*
 * Draws one referee entry: a tinted icon beside two single-line texts, with the role name above
 * the referee's name. The icon is picked by comparing role.type with RefereeIcon.VAR.type. Its
 * drawable id comes from IconUtils, keyed by a name and the theme's current icon style, so the row
 * follows whichever icon set the theme selects. Colours and typography are read from the theme
 * accessors on each composition.
 */
package football.referees

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.RefereeItem
import app.ui.utils.IconUtils
import role.Role
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getTypography

/**
 * The caller's modifier reaches only the outer Column; the inner layouts build their own
 * modifiers.
 */
@Composable
fun RefereeItem(
    referee: RefereeItem,
    role: Role,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The 10dp bottom padding leaves space under the icon-and-text row inside the outer
        // column.
        Row(
            modifier = Modifier.padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before size, so the 16dp gap sits outside the 24dp icon, and the slot
            // is 40dp wide in total.
            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                // VAR referees get the VAR icon, every other role a whistle
                painter = painterResource(
                    id = if (role.type == RefereeIcon.VAR.type) {
                        // The match is exact and case-sensitive, so a role.type of "var" rather
                        // than "VAR" gets the whistle.
                        IconUtils.getIconResourceId(
                            "var",
                            AppTheme.objectStyle.iconType
                        )
                    } else {
                        IconUtils.getIconResourceId(
                            "whistle",
                            AppTheme.objectStyle.iconType
                        )
                    }
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(getColors().icon().tint)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The role label uses the secondary colour and label style and is cut with an
                // ellipsis after one line.
                Text(
                    text = role.name,
                    color = getColors().text().secondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().label
                )
                // The referee's name uses the primary colour and body style, with the same
                // one-line ellipsis rule.
                Text(
                    text = referee.name,
                    color = getColors().text().primary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().body
                )
            }
        }
    }
}
