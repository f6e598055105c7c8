/*
 * Renders a team stats summary from a GarroZa: a title, a matches-played line, a row of three
 * cards for won, drawn and lost, then rows for goals and goals conceded. StatsSummaryNumbers reads
 * teamStats.stats once for each garroZa and turns each value into a string. It hands these strings
 * to SummaryHeader, StatCard and SummaryStats. StatCard and SummaryStats show only the text before
 * the first dot. When garroZa, teamStats or stats is null, each number shows as "0".
 */
package football.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stats.GarroZa
import app.ui.components.CustomCard
import app.ui.garroza2.getStatValue
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun StatsSummaryNumbers(garroZa: GarroZa?) {
    // Keyed on garroZa, so the stats are read again when the loaded garroZa comes.
    val matches by remember(garroZa) { mutableStateOf(garroZa?.teamStats?.stats) }


    SummaryHeader(statsText = stringResource(id = R.string.summary))
    Spacer(modifier = Modifier.height(24.dp))
    // The matches-played count is converted with toInt() here, while the other values keep their
    // toString() form and are trimmed by the composable that receives them.
    SummaryHeader(
        statsText = if (matches != null)
            "${getStatValue(matches!!, "gamesPlayed").toInt()} " + stringResource(id = R.string.matches_played)
        else "0 " + stringResource(id = R.string.matches_played)
    )
    // SpaceBetween spreads the three fixed-width cards across the full width, with equal gaps
    // between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // If getStatValue yields 3.0, the card receives "3.0" and StatCard displays "3".
        StatCard(if (matches!=null)getStatValue(matches!!, "won").toString() else "0", stringResource(id = R.string.matches_won))
        StatCard( if (matches!=null)getStatValue(matches!!, "drawn").toString() else "0", stringResource(id = R.string.matches_drawn))
        StatCard(if (matches!=null)getStatValue(matches!!, "lost").toString() else "0", stringResource(id = R.string.matches_lost))
    }
   SummaryStats(
       statsNumber= if (matches!=null)getStatValue(matches!!, "goals").toString() else "0",
       stringResource(id = R.string.goals)
   )
    SummaryStats( if (matches!=null)getStatValue(matches!!, "goalsConceded").toString() else "0",
        stringResource(id = R.string.goals_conceded)
    )
}

@Composable
fun StatCard(statsNumber:String, statsText: String) {
    // The corner radius comes from the theme's object style, so these cards follow the shared
    // shape setting.
    val shape = RoundedCornerShape(size = getObjectStyle().shapes.cornerRadius())
    val colors = CardDefaults.cardColors()
    // The 8dp top and bottom padding comes after the fixed 88 by 95 dp size in the modifier chain,
    // so it sits inside that box rather than adding to it.
    CustomCard (
        Modifier
            .padding(0.dp)
            .width(88.dp)
            .height(95.dp)
            .padding(top = 8.dp, bottom = 8.dp),
        colors = colors,
        shape = shape,
        false
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal =0.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                // Show the value without its decimal part
                text = statsNumber.substringBefore('.'),
                color = LocalContentColor.current,
                style = getTypography().title
            )
            Text(
                text = statsText,
                color = LocalContentColor.current,
                style = getTypography().body
            )
        }
    }
}

/**
 * Shows one line in the header style; StatsSummaryNumbers uses it for both the title and the
 * matches-played text.
 */
@Composable
fun SummaryHeader(statsText: String ) {
    Text(
        text = statsText,
        color = LocalContentColor.current,
        style = getTypography().header
    )
}


/**
 * Lays out a label on the left and its value on the right, then a divider under the row.
 */
@Composable
fun SummaryStats(
    statsNumber: String? = "",
    statsText:String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(

            text = statsText,
            color = LocalContentColor.current,
            style = getTypography().body
        )
        // Only the part before the first dot is shown, so "7.0" displays as "7" and the default
        // empty string displays as empty.
        Text(
            text = statsNumber?.substringBefore('.')!!,
            color = getColors().text().accent(),
            style = getTypography().body
        )
    }
    // The divider is placed after the Row rather than inside it, so it runs beneath both texts
    // across the full width.
    Divider(
        thickness = 1.dp,
        color = LocalContentColor.current,
    )
}
