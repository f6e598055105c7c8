/*
 * Shows a centred venue row with a stadium icon and the venue name, at full width below a top
 * spacing taken from the theme. The row appears only when a name is given, and tapping it passes
 * the stadium id to the caller.
 */
package app.venue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.gamedetail.textTemplatePeltaVio
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.ui.utils.IconUtils
import up.AppColors

@Composable
fun ShowVenue(venueName: String?, stadiumId: String?, onStadiumClick: (String) -> Unit){
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = getSpacings().size20),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // A null or empty name leaves only the empty, padded column.
        if (!venueName.isNullOrEmpty()) {
            Row(modifier = Modifier.clickable{
                // Without a stadium id the row stays clickable, but a tap does nothing.
                if (!stadiumId.isNullOrEmpty()) {
                    onStadiumClick(stadiumId)
                }
            },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center){
                // The icon box is 18dp including 10dp of end padding, which leaves 8dp of width
                // for the glyph. Its drawable is looked up by the name "stadium" and the theme's
                // icon type.
                Icon(
                    painterResource(IconUtils.getIconResourceId("stadium", getObjectStyle().iconType)),
                    contentDescription = "ArrowForward",
                    modifier = Modifier
                        .size(18.dp)
                        .padding(end = getSpacings().size10),
                    tint= AppColors.current.venueTextColor!!
                )
                // The text shares the icon's tint from venueTextColor, so that colour must be
                // non-null in the current colours.
                textTemplatePeltaVio(
                    venueName,
                    style = getTypography().text10m,
                    color = AppColors.current.venueTextColor!!

                )
            }
        }
    }
}
