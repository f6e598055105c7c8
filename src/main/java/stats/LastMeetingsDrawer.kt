/*
 * Builds a sideways-scrolling strip of cards that shows past matches between two teams.
 * LastMeetingsDrawer places a title row above LastMeetings, which passes each Match from the
 * head-to-head list to LastMeetingItem. Each card shows the competition name, a row of shields and
 * score from DisplayTeamsMeeting, and a reformatted date. Data flows one way, from the H2hMatch
 * down into stateless composables, and nothing is remembered between recompositions, so the date
 * is parsed again on each one.
 */
package stats

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.Match
import app.ui.components.CustomCard
import unnamed.ColorHelper
import app.ui.utils.PlaceholderUtils
import app.ui.utils.ImageLoaderUtils.loadGifImage
import com.weldaria.maker.common.R
import h2h.H2hMatch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun DisplayTeamsMeeting(match: Match) {
    // SpaceAround puts equal space around the home shield, the score and the away shield. Because
    // both shields are a fixed 26 dp, the score stays centred between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        loadGifImage(
            url = match.homeTeam.shieldLabel,
            modifier = Modifier.size(26.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )

        // The score reads home then away, with two spaces on each side of the dash, so 2 and 1
        // render as "2  -  1".
        Text(
            text = "${match.homeScore}  -  ${match.awayScore}",
            style = typography.bodyMedium,
            color = ColorHelper.textColor()
        )
        loadGifImage(
            url = match.awayTeam.shieldLabel,
            modifier = Modifier.size(26.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }
}

@Composable
fun HeaderLastMeetings(onViewMoreClick: () -> Unit) {
    // Only the start edge gets the medium inset here, because the cards below take their inset
    // from the row's content padding.
    Row(
        modifier = Modifier
            .padding(start = spacings.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.last_meetings),
            style = typography.bodyMedium,
            color = ColorHelper.textColor()
        )
    }
}

@Composable
fun LastMeetingItem(match: Match) {
    // This stays empty when the match has no date, so the card still keeps a blank last line
    // instead of dropping it.
    var dateMatch =""
    if(match.date.isNotEmpty()){
        // The stored date must be in the ISO year-month-day form that LocalDate.parse reads by
        // default.
        val inputDate = LocalDate.parse(match.date)

        // Formatting the date in 'd MMM yyyy' format
        val formatter = DateTimeFormatter.ofPattern("d MMM yyyy")
        // The day has no leading zero, and the month abbreviation follows the default locale
        // because no locale is passed to the formatter.
        val formattedDate = inputDate.format(formatter)
        dateMatch = formattedDate
    }

    // A fixed 152 dp width gives every card in the strip the same size. The end padding lies
    // inside that width and serves as the gap before the next card.
    CustomCard.customCard(
        modifier = Modifier
            .width(152.dp)
            .padding(end = spacings.medium),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface()),
        shape = RoundedCornerShape(objectStyle.shapes.medium()),
        enabled = true,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Long competition names are cut to one line with an ellipsis, so cards keep the
                // same height.
                Text(
                    text = match.competition.name,
                    style = typography.titleMedium,
                    color = ColorHelper.primaryTextColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                DisplayTeamsMeeting(match)

                Text(
                    text = dateMatch,
                    style = typography.bodySmall,
                    color = ColorHelper.primaryTextColor()
                )
            }
        }
    )
}

@Composable
fun LastMeetings(lastGamesList:List<Match>) {
    // LazyRow composes only the cards in view, and PaddingValues with one value pads all four
    // sides by the medium spacing.
    LazyRow(
        modifier = Modifier.padding(top = spacings.small),
        contentPadding = PaddingValues(spacings.medium)
    ) {
        // Cards appear in list order, and an empty list leaves an empty strip under the header.
        items(lastGamesList) { item ->
            LastMeetingItem(item)
        }
    }
}
@Composable
fun LastMeetingsDrawer(h2hStats: H2hMatch,
                       onAllCompetitionsClick: () -> Unit) {

    // The header comes first and the strip second, and Arrangement.Top keeps both at the top of
    // the column.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        HeaderLastMeetings(onAllCompetitionsClick )
        LastMeetings(h2hStats.lastGames)
    }
}
