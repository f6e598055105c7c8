/*
 * Renders the compact body of a match card in three forms: a live form with a badge and the two
 * scores, a finished form with the date and the two scores, and an upcoming form with the date and
 * the kick-off time. The finished and upcoming forms share a private helper that reformats the
 * match date, while the live form shows the time text its caller passes in. Badge and text colors
 * are read from MatchColor.matchColors with !!, so those colors must be set before any of these
 * composables runs. Shapes, typography and icon type come from Theme.
 */
package ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.mapping2.DateFormatter
import app.ui.components.CustomCard
import app.ui.utils.IconUtils
import ui.theme.Theme
import ui.theme.colors.match.MatchColor
import com.weldaria.maker.common.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Accepts only year-month-day input. Any exception from parsing or formatting is caught, and the
 * Text then renders an empty string but still keeps its 8 dp top padding.
 */
@Composable
private fun DisplayDateMatch(date: String){
    // This pattern must match the format of GamesItem.date. If the start of the string does not
    // fit the pattern, parse throws and the catch below takes over.
    val delimiterDate = "yyyy-MM-dd"

    val dateConverted: String = try {
        // Parse the input date
        val inputFormat = SimpleDateFormat(delimiterDate)
        val parsedDate = inputFormat.parse(date)
        // Format the parsed date
        val outputFormat = SimpleDateFormat("EEE. dd MMM.")
        // The output is an abbreviated weekday, a two-digit day and an abbreviated month, each
        // followed by a dot. The formatters use the default locale, so the names follow the device
        // language, and only the upper-casing is locale-independent.
        outputFormat.format(parsedDate).uppercase(Locale.ROOT)
    } catch (e: Throwable) {
        ""
    }

    val typographyApp = Theme.typography
    // Throws if the theme defines no dateText color.
    val colorApp = MatchColor.matchColors.dateText!!

    Text(
        text = dateConverted,
        modifier = Modifier.padding(
            start = 0.dp,
            top = 8.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        color = colorApp,
        style = typographyApp.text20bUppercase
    )
}

/**
 * timeMatch is shown exactly as given inside the live badge. Both scores come from gamesItem.
 */
@Composable
fun DisplayLiveMatchMini(gamesItem: GamesItem, timeMatch: String){

    // This column fills the height its parent gives it, unlike the other two forms, which fix it
    // at 94 dp. SpaceEvenly spreads the leftover height around the badge and the score row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The badge is fixed at 51 by 20 dp. The single argument to cardColors sets the container
        // color, which here is the live background color.
        CustomCard(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .width(51.dp)
                .height(20.dp),
            colors = CardDefaults.cardColors(MatchColor.matchColors.liveBackground!!),
            shape = RoundedCornerShape(Theme.objectStyle.borderRadius.badge()),
            enabled = false
        ){
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){

                // The icon resource is looked up by the name live together with the theme's icon
                // type. It is tinted with the same liveText color as the time so that both match.
                Image(
                    painter = painterResource(IconUtils.getIconResourceId("live", Theme.objectStyle.iconType)),
                    contentDescription = stringResource(id = R.string.live),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 3.dp,
                        end = 4.dp,
                        bottom = 0.dp
                    ),
                    colorFilter = ColorFilter.tint(MatchColor.matchColors.liveText!!)
                )

                // The text is limited to one line with an ellipsis, so a long time string is cut
                // off instead of wrapping past the 20 dp badge height.
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 2.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    text = timeMatch,
                    color = MatchColor.matchColors.liveText!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Theme.typography.text10bUppercase
                )

            }
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Each score card is 32 dp wide. After 9.5 dp of padding on each side of the text, 13
            // dp are left for the digits.
            CustomCard(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card()),
                colors = CardDefaults.cardColors(MatchColor.matchColors.scoreBackground!!),
                enabled = false,
            ) {
                Text(
                    text = gamesItem.homeScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            start = 9.5.dp,
                            top = 5.dp,
                            end = 9.5.dp,
                            bottom = 5.dp
                        ),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.title40,
                    textAlign = TextAlign.Center
                )
            }

            // This gap separates the home score on the left from the away score on the right.
            Spacer(modifier = Modifier.width(8.dp))

            CustomCard(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card()),
                colors = CardDefaults.cardColors(MatchColor.matchColors.scoreBackground!!),
                enabled = false,
            ) {
                Text(
                    text = gamesItem.awayScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            start = 9.5.dp,
                            top = 5.dp,
                            end = 9.5.dp,
                            bottom = 5.dp
                        ),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.title40,
                    textAlign = TextAlign.Center
                )
            }

        }

    }
}

/**
 * This form shows the date header instead of the live badge, followed by the same pair of home and
 * away score cards as the live form. The column height is fixed at 94 dp.
 */
@Composable
fun DisplayPostMatchMini(gamesItem: GamesItem){

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A date that does not parse leaves this header empty, and the scores below are still
        // shown.
        DisplayDateMatch(gamesItem.date)

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){

            CustomCard(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card()),
                colors = CardDefaults.cardColors(MatchColor.matchColors.scoreBackground!!),
                enabled = false,
            ) {
                Text(
                    text = gamesItem.homeScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            start = 9.5.dp,
                            top = 5.dp,
                            end = 9.5.dp,
                            bottom = 5.dp
                        ),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.title40,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            CustomCard(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card()),
                colors = CardDefaults.cardColors(MatchColor.matchColors.scoreBackground!!),
                enabled = false,
            ) {
                Text(
                    text = gamesItem.awayScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            start = 9.5.dp,
                            top = 5.dp,
                            end = 9.5.dp,
                            bottom = 5.dp
                        ),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.title40,
                    textAlign = TextAlign.Center
                )
            }

        }

    }

}

/**
 * This form shows the date header and one kick-off time card in place of the two scores.
 */
@Composable
fun DisplayPreMatchMini(gamesItem: GamesItem){

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        DisplayDateMatch(gamesItem.date)

        Spacer(modifier = Modifier.height(5.dp))

        // This card has no fixed width, so it sizes itself to the time text. The text resolves in
        // three cases. A null or empty time shows the placeholder of dashes. A non-empty time that
        // parseUtcDate returns null for shows an empty string, because the elvis applies only
        // inside the first branch. Otherwise, the text is the parsed time as formatted by
        // formatTime.
        CustomCard(
            modifier = Modifier
                .padding(
                    0.dp,
                    0.dp,
                    0.dp,
                    10.dp
                ),
            shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card()),
            colors = CardDefaults.cardColors(MatchColor.matchColors.scoreBackground!!),
            enabled = false,
        ) {
            // Kick-off time, or a placeholder while it is not known
            Text(
                text = if(!gamesItem.time.isNullOrEmpty()) DateFormatter.parseUtcDate(gamesItem.time)?.let { DateFormatter.formatTime(it) } ?: "" else "- - : - -",
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(
                        start = 9.5.dp,
                        top = 5.dp,
                        end = 9.5.dp,
                        bottom = 5.dp
                    ),
                color = MatchColor.matchColors.scoreText!!,
                style = Theme.typography.title40,
            )
        }


    }

}
