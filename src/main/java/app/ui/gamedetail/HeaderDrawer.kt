package app.ui.gamedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.match.Match
import up.AppColors
import up.ColorLocals
import app.ui.components.GenericButton
import app.ui.components.colorToLong
import app.ui.utils.IconUtils.getIconResourceId
import app.mapping8.formatInteger
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

import com.weldaria.maker.common.R

// Attendance display and match buttons of the game detail header.
@Composable
fun DisplayAttendance(match: Match) {
    // The attendance colors must be set in AppColors.matchStyle, because each `!!` throws if its
    // color is null.
    Image(
        painterResource(getIconResourceId("people", objectStyle.colors)),
        "",
        modifier = Modifier
            .height(16.dp)
            .width(16.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(AppColors.matchStyle.attendanceIconColor!!),
    )
    // Each Spacer sets only a height, so the three items are separated only when the caller places
    // them in a vertical layout.
    Spacer(modifier = Modifier.height(8.dp))
    // If formatInteger returns null, an empty label is shown instead of failing.
    Text(
        text = formatInteger(match.attendance.toInt()) ?: "",
        color = AppColors.matchStyle.attendanceTextColor!!,
        style = typography.body30,
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = stringResource(R.string.attendees),
        color = AppColors.matchStyle.attendanceTextColor!!,
        style = typography.body30,
    )
}

@Composable
fun DisplayButtonsMatch(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    isHero: Boolean,
) {
    GenericButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isHero) colorToLong(ColorLocals.current.ticketButtonHeroBgColor) else colorToLong(ColorLocals.current.ticketButtonMatchBgColor),
        ),
    ) {
        // Only the non-hero button shows the ticket icon, and its tint color must be set or `!!`
        // throws.
        if (!isHero) {
            Icon(
                modifier = Modifier.padding(end = spacings.small),
                painter = painterResource(
                    getIconResourceId("ticket", objectStyle.colors),
                ),
                contentDescription = "ticket",
                tint = ColorLocals.current.ticketButtonMatchIconColor!!,
            )
        }
        // The label is kept to one line and ellipsized so it fits the fixed 40dp button height.
        Text(
            text = text,
            color = if (isHero) colorToLong(ColorLocals.current.ticketButtonHeroTextColor) else colorToLong(ColorLocals.current.ticketButtonMatchTextColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.button10,
        )
    }
}
