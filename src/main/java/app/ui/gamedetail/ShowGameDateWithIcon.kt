/*
 * Renders a match's date as one centred row: a calendar icon followed by the date text from
 * DateFormatter.formatWeekdayDate. The icon resource is found by the name "calendar" plus the
 * current object style's icon type. Spacing, typography and colours come from the theme helpers,
 * so the row follows the theme active at composition.
 */
package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mapping2.DateFormatter
import app.match.Match
import up.AppColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.ui.utils.IconUtils

@Composable
fun showGameDateWithIcon(
    match: Match
) {
    // Centring on both axes keeps the icon and the date aligned as one group.
    Row(
        modifier = Modifier
            .padding(top = getSpacings().size20)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding sits inside the 18 dp size, so it narrows the area the icon is drawn in
        // rather than adding a gap after it.
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("calendar", getObjectStyle().iconType)),
            contentDescription = "Calendar",
            modifier = Modifier
                .size(18.dp)
                .padding(end = getSpacings().size10),
            tint = AppColors.colors.calendarIconColor!!
        )
        // The calendar colours are unwrapped with !!, so rendering throws if the palette leaves either
        // unset.
        textTemplatePeltaVio(
            text = DateFormatter.formatWeekdayDate(match.date),
            style = getTypography().text10m,
            color = AppColors.colors.calendarTextColor!!,
            textAlign = TextAlign.Center,
        )
    }
}
