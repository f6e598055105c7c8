/*
 * Renders the drawer shown once a prediction has been submitted. It has a centred title, then the
 * home and away teams (shield and name) on either side of the predicted score. Only when the
 * prediction carries a reward, it adds a divider and a reward row with a gift icon, participation
 * text, a legal-conditions link and the reward name. Every value comes from the given Prediction,
 * with missing game, team, name or score data falling back to empty text. The only outward effect
 * is onLegalBasesClick, called with the prediction id when the participation column is tapped.
 */
package predictions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.football.players.NameLength
import app.ui.utils.underlineText
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import prediction.model.Prediction
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper
import unnamed.textColor as getTextColor

/**
 * Stateless composable: it holds no state of its own and redraws whenever the prediction or the
 * theme values it reads change.
 */
@Composable
fun ShowPredictionDoneDrawer(
    prediction: Prediction,
    onLegalBasesClick: (predictionId: String) -> Unit,
) {
    // Theme lookups are read once here and shared by every child below, so all sections use the
    // same spacing, typography and color set.
    val spacing = getSpacings()
    val typography = getTypography()
    val styleColors = getColors()

    // Padding comes before the size modifiers, so the content is inset by the medium and large
    // spacings inside the filled area.
    Column(
        modifier = Modifier
            .padding(
                horizontal = spacing.medium,
                vertical = spacing.large
            )
            .fillMaxWidth()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.predictions_title_view_after_submit_the_data),
            color = getTextColor(),
            textAlign = TextAlign.Center,
            style = typography.title
        )

        Row(
            modifier = Modifier.padding(top = spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Home Team
            val teamShield = prediction.game?.homeTeam?.shield ?: ""
            // Name fallback order is REGULAR, then SHORT, then LONG, then empty. For example, if
            // REGULAR gives null and SHORT gives "ABC", the drawer shows "ABC". A null game or
            // home team falls through to "".
            val teamName = (
                    prediction.game?.homeTeam?.getNameByLength(NameLength.REGULAR)
                        ?: prediction.game?.homeTeam?.getNameByLength(NameLength.SHORT)
                        ?: prediction.game?.homeTeam?.getNameByLength(NameLength.LONG)
                        ?: ""
                    )

            // Both team columns use weight(1f), so they split the width left after the
            // content-sized score box equally, keeping the score centred.
            Column(
                modifier = Modifier
                    .padding(spacing.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShieldImage(teamShield)
                Text(
                    text = teamName,
                    modifier = Modifier
                        .padding(top = spacing.small),
                    color = getTextColor(),
                    textAlign = TextAlign.Center,
                    style = typography.body
                )
            }

            // The score box has no weight, so it is only as wide as its three texts, drawn on a
            // rounded background using the theme's large shape.
            Row(
                modifier = Modifier
                    .background(
                        color = styleColors.surface.container,
                        shape = RoundedCornerShape(getObjectStyle().shapes.large())
                    ),
                horizontalArrangement = Arrangement.Start
            ) {
                // A null score renders as empty text. For example, homeScore 2 with awayScore null
                // shows only "2" and the dash.
                Text(
                    text = prediction.homeScore?.toString() ?: "",
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp
                        ),
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    style = typography.score
                )

                // The dash has no padding of its own; its spacing comes from the 8dp start/end
                // padding on the two score texts.
                Text(
                    text = "-",
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    style = typography.score
                )

                Text(
                    text = prediction.awayScore?.toString() ?: "",
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp
                        ),
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    style = typography.score
                )
            }

            // Away Team
            val awayShield = prediction.game?.awayTeam?.shield ?: ""
            // Same REGULAR, SHORT, LONG, empty fallback as the home name, applied to the away
            // team.
            val awayName = (
                    prediction.game?.awayTeam?.getNameByLength(NameLength.REGULAR)
                        ?: prediction.game?.awayTeam?.getNameByLength(NameLength.SHORT)
                        ?: prediction.game?.awayTeam?.getNameByLength(NameLength.LONG)
                        ?: ""
                    )
            // This mirrors the home column, with the same weight, so both sides stay the same
            // width.
            Column(
                modifier = Modifier
                    .padding(spacing.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShieldImage(awayShield)
                Text(
                    text = awayName,
                    modifier = Modifier
                        .padding(top = spacing.small),
                    color = getTextColor(),
                    textAlign = TextAlign.Center,
                    style = typography.body
                )
            }

        }

        // The spacer is drawn whether or not a reward exists, so the gap below the teams is always
        // present.
        Spacer(modifier = Modifier.height(spacing.tiny))
        // Everything inside this block appears only for a non-null reward; otherwise the drawer
        // ends after the spacer.
        prediction.reward?.let { reward ->
            Divider(
                modifier = Modifier
                    .padding(top = spacing.regular),
                thickness = 1.dp,
                color = styleColors.surface.container
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.tiny,
                        top = spacing.regular,
                        end = spacing.tiny
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon resource is resolved by the name "gift" for the current icon style and
                // tinted with the primary icon color.
                Image(
                    painter = painterResource(
                        IconUtils.getIconResourceId(
                            "gift",
                            getObjectStyle().iconStyle
                        )
                    ),
                    contentDescription = "empty Icon",
                    colorFilter = ColorFilter.tint(getColors().primary().icon())
                )
                val context = LocalContext.current
                // The result becomes the link-styled second line of the clickable column.
                val legalConditions = underlineText(
                        R.string.predictions_text_legal_conditions,
                        context
                    )
                // clickable is placed before padding, so the tap area includes the start padding.
                // Tapping either text fires the callback. weight(1f) gives this column the same
                // share of the row as the reward name.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clickable{
                            // Only the id is passed out; the caller decides what to open for the
                            // legal bases.
                            onLegalBasesClick(prediction.id)
                        }
                        .padding(start = spacing.tiny),
                    verticalArrangement = Arrangement.Top,
                ){
                    Text(
                        text = stringResource(R.string.prediction_participate_text),
                        color = getTextColor(),
                        style = typography.body
                    )

                    Text(
                        text = legalConditions,
                        color = getColors().onSurface,
                        style = typography.link
                    )
                }

                // The reward name is right-aligned in its weighted half of the row, opposite the
                // participation text.
                Text(
                    text = reward.name,
                    modifier = Modifier
                        .weight(1f),
                    color = getTextColor(),
                    textAlign = TextAlign.Right,
                    style = typography.label
                )
            }
        }
    }
}
