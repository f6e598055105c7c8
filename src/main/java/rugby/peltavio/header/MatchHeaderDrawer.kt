package rugby.peltavio.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mapping8.formatInteger
import app.rugby.RugbyEventsData
import app.rugby.RugbyMatch
import app.rugby2.RugbyLineupPlayer
import app.ui.utils.getIconRugbyResourceId
import com.weldaria.maker.common.R.string
import java.util.Locale
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.colors.match.MatchColor
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

// Header composables for rugby matches

/**
 * Renders a generic error message with a highlighted background
 **/
@Composable
fun DisplayErrorMatchWithBackground(name: String, color: Color) {
    // The first padding keeps a margin outside the coloured shape and the second pads the text
    // inside it. Locale.ROOT keeps uppercasing the same on every device locale.
    Text(
        text = name.uppercase(Locale.ROOT),
        style = getTypography().n,
        color = MatchColor.detailMatchColors.textInErrorMatch!!,
        modifier = Modifier
            .padding(horizontal = getSpacings().size20)
            .background(color = color, shape = RoundedCornerShape(getObjectStyle().a.b()))
            .padding(getSpacings().size20)

    )
}

/**
 * Displays match attendance information
 **/
@Composable
fun DisplayAttendance(match: RugbyMatch) {
    Image(
        painterResource(getIconRugbyResourceId("people", getObjectStyle().d)),
        "",
        modifier = Modifier.height(16.dp).width(16.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(color = getColors().attendanceIconColor!!)
    )

    Spacer(modifier = Modifier.height(8.dp))

    // toInt() drops any fraction before formatting, so 1234.9 shows as 1234. An empty string is
    // shown if the formatter returns null.
    Text(match.attendance.toInt().formatInteger() ?: "", color = getColors().attendanceTextColor!!, style = getTypography().l)


    Spacer(modifier = Modifier.height(8.dp))

    Text(stringResource(string.attendees), color = getColors().attendanceTextColor!!, style = getTypography().l)
}



/**
 * Displays the goal events aligned to the end, followed by the player's name
 **/
@Composable
fun DisplayGoalPlayers(
    player: RugbyLineupPlayer,
    events: List<RugbyEventsData>,
    modifier: Modifier,
) {
    // Max intrinsic height makes the row as tall as its tallest child, so the name column's
    // fillMaxHeight matches the height of the goal list.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the goals all the width the name column doesn't take, keeping the name
        // at the end. The caller's modifier applies here as well as to the row.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth(), horizontalAlignment = Alignment.End
        ) {
            goalsEventsDrawer(events, true)
        }

        Spacer(modifier = Modifier.width(AppTheme.LocalSpacings.current.size20))

        Column(
            modifier = modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            scorerAway(player.nickname)
        }
    }

}
