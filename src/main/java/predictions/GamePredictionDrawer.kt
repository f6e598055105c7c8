/*
 * Renders a screen where the user picks a score for both teams of a predicted match and submits
 * it. Two remembered integer states hold the goal counts; each changes only through its own dial
 * and stays within 0 to 9. A third remembered state holds an optional sponsor, which a one-time
 * effect asks the view model to look up. Submitting reads the current counts, wraps them in a
 * PredictDto and hands them to the caller with the prediction id and match id. The legal-terms
 * line and the sponsor logo appear only when their data is present.
 */
package predictions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.football.model.Sponsor
import app.football.players.NameLength
import app.ui.components.GenericButton
import app.ui.dialer.DialerSelector
import app.ui.utils.underlineText
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.PlaceholderUtils.getPlaceholderPlayerByReverseTheme
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import kotlinx.coroutines.launch
import prediction.model.Prediction
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Sends nothing itself: both callbacks come from the caller, and the view model is used only for
 * the sponsor lookup.
 */
@Composable
fun GamePredictionDrawer(
    prediction: Prediction,
    matchId: Int,
    onLegalBasesClick: (predictionId: String) -> Unit,
    onSendPrediction: (predictionId: String, predictionDto: PredictDto, matchId: Int) -> Unit,
    viewModel: GamePredictionViewModel,
) {

    // Starts at 0 each time the drawer enters composition; remember keeps the pick across
    // recompositions but not after the drawer leaves the composition.
    val homeGoals = remember { mutableIntStateOf(0) }
    val awayGoals = remember { mutableIntStateOf(0) }
    // Null until the lookup sets it; the sponsor block below reads it and stays hidden while it is
    // null.
    val sponsor = remember { mutableStateOf<Sponsor?>(null) }

    // Keyed on Unit, so the effect runs once when the drawer enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Launching in viewModelScope instead of the effect's own scope means the lookup is not
        // cancelled if the drawer is dismissed before it completes.
        viewModel.viewModelScope.launch {
            // The mutable state itself is passed rather than a value, so a write to it from the
            // view model recomposes the sponsor section.
            viewModel.getSponsorOfPrediction(sponsor, prediction)
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = spacings.size40, vertical = spacings.size70)
            .fillMaxWidth()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title
        Text(
            text = stringResource(R.string.predictions_title_view_before_submit_the_data),
            color = colors.textColors().primary(),
            textAlign = TextAlign.Center,
            style = typography.titleStyle,
        )
        val text = prediction.reward
        // Whether the subtitle shows depends only on a reward existing; its wording comes from a
        // fixed string resource.
        if (text != null) {
            // Subtitle
            Text(
                modifier = Modifier.padding(top = spacings.size30),
                text = stringResource(
                    R.string.predictions_subtitle_view_before_submit_the_data,
                ),
                color = colors.textColors().primary(),
                style = typography.subtitleStyle,
            )
        }

        // Goals selector
        Row(
            modifier = Modifier.padding(top = spacings.size90),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Home team
            Column(
                modifier = Modifier
                    .padding(spacings.size40)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing game, team or shield turns into an empty URL rather than skipping the
                // image, so the fixed-size shield slot keeps the two team columns aligned.
                ShieldImage(prediction.game?.homeTeam?.shield ?: "")

                // The name falls back from REGULAR to SHORT to LONG and then to an empty string;
                // for example, a team whose regular name is null but whose short name is "ABC"
                // shows "ABC".
                Text(
                    modifier = Modifier.padding(top = spacings.size30),
                    text = prediction.game?.homeTeam?.getNameByLength(NameLength.REGULAR)
                        ?: prediction.game?.homeTeam?.getNameByLength(NameLength.SHORT)
                        ?: prediction.game?.homeTeam?.getNameByLength(NameLength.LONG)
                        ?: "",
                    color = colors.textColors().primary(),
                    textAlign = TextAlign.Center,
                    style = typography.bodyStyle,
                )
            }

            // Selector
            DialerSelector(
                upNumber = {
                    if (homeGoals.value < 9) homeGoals.value = homeGoals.value.inc()
                },
                downNumber = {
                    if (homeGoals.value > 0) homeGoals.value = homeGoals.value.dec()
                },
                number = homeGoals,
            )
            // Mirrors the home dial: up stops at 9 and down stops at 0. Pressing up at 9 leaves
            // the count at 9, so a sent value is never negative or above 9.
            DialerSelector(
                upNumber = {
                    if (awayGoals.value < 9) awayGoals.value = awayGoals.value.inc()
                },
                downNumber = {
                    if (awayGoals.value > 0) awayGoals.value = awayGoals.value.dec()
                },
                number = awayGoals,
            )

            // Away team
            Column(
                modifier = Modifier
                    .padding(spacings.size40)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ShieldImage(prediction.game?.awayTeam?.shield ?: "")

                Text(
                    modifier = Modifier.padding(top = spacings.size30),
                    text = prediction.game?.awayTeam?.getNameByLength(NameLength.REGULAR)
                        ?: prediction.game?.awayTeam?.getNameByLength(NameLength.SHORT)
                        ?: prediction.game?.awayTeam?.getNameByLength(NameLength.LONG)
                        ?: "",
                    color = colors.textColors().primary(),
                    textAlign = TextAlign.Center,
                    style = typography.bodyStyle,
                )
            }
        }
        Spacer(modifier = Modifier.height(spacings.size60))

        // Read into a local so the null check smart-casts for the block below.
        val currentSponsor = sponsor.value
        if (currentSponsor != null) {
            Text(
                modifier = Modifier
                    .padding(top = spacings.size40)
                    .padding(bottom = 8.dp),
                text = stringResource(
                    R.string.predictions_sponsors_label_title,
                ),
                color = colors.textColors().primary(),
                style = typography.subtitleStyle,
            )
            // A sponsor without an image still shows the label, and an empty URL is passed to the
            // loader.
            val url = currentSponsor.image?.url ?: ""

            // Height is fixed at 40dp and width is capped at 112dp; ContentScale.Fit keeps the
            // whole logo visible inside that box.
            loadGifImage(
                url = url,
                modifier = Modifier
                    .height(40.dp)
                    .widthIn(max = 112.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Submit button
        val shape = RoundedCornerShape(objectStyle.shapes.medium())
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = colors.button().primary(),
            contentColor = colors.button().onPrimary,
        )
        // The goal values are read when the button is tapped, not when it is composed, so the DTO
        // carries whatever the dials show at that moment. Each tap calls onSendPrediction again.
        GenericButton(
            onClick = {
                onSendPrediction(
                    prediction.id,
                    PredictDto(
                        "",
                        homeGoals.value,
                        awayGoals.value,
                    ),
                    matchId,
                )
            },
            modifier = Modifier
                .padding(spacings.size40)
                .height(48.dp)
                .fillMaxWidth(),
            shape = shape,
            content = { Text(stringResource(R.string.predictions_send_prediction_button_title)) },
            colors = buttonColors,
        )

        // Terms & Conditions
        if (prediction.termsAndConditions.isNotEmpty()) {
            // Resolved only when terms exist, since it is needed just to build the underlined
            // text.
            val context = LocalContext.current
            val regularText = stringResource(id = R.string.predictions_subtext_legal_conditions)
            val clickableText = underlineText(R.string.predictions_text_legal_conditions, context)
            // The whole row is the click target, so tapping either the plain or the underlined
            // part opens the legal bases for this prediction id.
            Row(
                modifier = Modifier.clickable {
                    onLegalBasesClick(prediction.id)
                },
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = regularText,
                    color = colors.textColors().primary(),
                    style = typography.footnoteStyle,
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = clickableText,
                    color = colors.textColors().primary(),
                    style = typography.footnoteStyle,
                )
            }
        }
    }
}

/**
 * Draws a team shield as a fixed 56dp square with inner padding. It uses the reverse-theme player
 * placeholder and fits the image inside without cropping.
 */
@Composable
fun ShieldImage(data: String) {
    // Used as a dp value for both width and height to keep the box square; aspectRatio(1f) below
    // keeps the padded area square as well.
    val imageHeight = 56
    val modifier = Modifier
        .width(imageHeight.dp)
        .height(imageHeight.dp)
        .padding(spacings.size10)
        .aspectRatio(1f)
    loadGifImage(
        url = data,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        placeholder = getPlaceholderPlayerByReverseTheme(),
        alignment = Alignment.Center,
    )
}
