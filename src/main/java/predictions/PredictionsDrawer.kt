/*
 * Draws one prediction as a card row: the game date, both teams with their shields around the
 * user's predicted score, the real result below, and a right-hand action that depends on the
 * prediction state. PredictionMatch reads everything from the Prediction and keeps one local flag,
 * showReward. Tapping the gift icon sets that flag, and the flag opens a Dialog that hosts
 * PredictionRewardDialog. Both ways of closing the dialog clear the flag again. Navigation for
 * predictable games is not done here; it is passed to the caller through onArrowClick.
 */
package predictions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.mapping2.DateFormatter
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import unnamed.ColorHelper
import prediction.model.Prediction
import prediction.model.PredictionStatus
import prediction.model.Reward
import ads.AppColors
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Every missing game, team or score field renders as empty text or an empty shield URL rather than
 * failing. The NOT_PREDICTED state greys out the date, the team names and the shields.
 */
@Composable
fun PredictionMatch(
    prediction: Prediction,
    onArrowClick: () -> Unit
) {
    // Kept with remember, so it survives recomposition but resets to false whenever this row
    // leaves the composition. It is true only between a gift tap and a dismiss or close.
    var showReward by remember { mutableStateOf(false) }

    // Cores dinâmicas do card
    val cardBg = AppColors.background

    // Layout is the date at its natural width, then a weighted central column that takes the
    // leftover width, then a fixed 40dp action box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBg)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Data
        Text(
            text = prediction.game?.date?.let { DateFormatter.formatDayMonth(it) } ?: "",
            modifier = Modifier.padding(end = 4.dp),
            color = if (prediction.state == PredictionStatus.NOT_PREDICTED)
                getColors().neutral.disabled else getColors().brand.primary,
            style = getTypography().body
        )

        // Coluna CENTRAL (Time Casa | Palpite | Time Fora + Resultado)
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Holds the home team, the score box and the away team.
            Row {
                // This row and the away row both take weight 1f around the fixed 60dp score box.
                // That keeps the box centred whatever the team name lengths. Arrangement.End
                // pushes the home name and shield against the box.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Time Casa
                    Text(
                        text = prediction.game?.homeTeam?.displayName ?: "",
                        color = if (prediction.state == PredictionStatus.NOT_PREDICTED)
                            getColors().neutral.disabled else getColors().brand.primary,
                        style = getTypography().titleSmall
                    )

                    // Shield Casa
                    ImageLoaderUtils.loadGifImage(
                        url = prediction.game?.homeTeam?.shield ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                        grayScale = prediction.state == PredictionStatus.NOT_PREDICTED
                    )
                }

                // Palpite (fundo conforme o estado)
                val statusBg = when (prediction.state) {
                    // SUCCESS and FAILURE use fixed literal colours. NOT_PREDICTED uses the
                    // theme's muted brand colour, and every other state (PREDICTABLE, BLOCKED)
                    // falls to the brand surface colour.
                    PredictionStatus.SUCCESS -> Color(0xFFDDF3EE)
                    PredictionStatus.FAILURE -> Color(0xFFFAE2E6)
                    PredictionStatus.NOT_PREDICTED -> getColors().brand.muted
                    else -> getColors().brand.surface
                }

                // Clipping comes before the background, so the status colour is painted with
                // rounded 8dp corners. The fixed 60x30dp size keeps every card aligned.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .width(60.dp)
                        .height(30.dp)
                        .background(statusBg),
                    contentAlignment = Alignment.Center
                ) {
                    // Only SUCCESS and FAILURE get their own literal text colours. All other
                    // states use ColorHelper.textColor().
                    val statusTextColor = when (prediction.state) {
                        PredictionStatus.SUCCESS -> Color(0xFF098E74)
                        PredictionStatus.FAILURE -> Color(0xFFCE233F)
                        else -> ColorHelper.textColor()
                    }

                    // Each null score becomes empty text, so the separator always shows. For
                    // example, homeScore 2 with awayScore null displays "2 - ". With neither score
                    // present it displays " - ".
                    Text(
                        text = "${prediction.homeScore ?: ""} - ${prediction.awayScore ?: ""}",
                        color = statusTextColor,
                        style = getTypography().titleSmall
                    )
                }

                // This row has no arrangement, so its content starts at the left, against the
                // score box. That mirrors the home side: shield first, then name.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shield Fora
                    ImageLoaderUtils.loadGifImage(
                        url = prediction.game?.awayTeam?.shield ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                        grayScale = prediction.state == PredictionStatus.NOT_PREDICTED
                    )

                    // Time Fora
                    Text(
                        text = prediction.game?.awayTeam?.displayName ?: "",
                        color = if (prediction.state == PredictionStatus.NOT_PREDICTED)
                            getColors().neutral.disabled else getColors().brand.primary,
                        style = getTypography().titleSmall
                    )
                }
            }

            // Resultado do jogo
            val game = prediction.game
            // The real result line appears only when the prediction has a game and the state is
            // not NOT_PREDICTED.
            if (game != null) {
                val score = "${game.homeScore} - ${game.awayScore}"
                if (score.isNotEmpty() && prediction.state != PredictionStatus.NOT_PREDICTED) {
                    Text(
                        text = "${prediction.game.homeScore} - ${prediction.game.awayScore}",
                        color = getColors().text.primary,
                        style = getTypography().body
                    )
                }
            }
        }

        // Coluna DIREITA (ação conforme o estado)
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The box keeps its 40dp size even when a branch draws nothing. This way the central
            // column has the same width in every state.
            when (prediction.state) {
                // A successful prediction shows the gift only if it carries a reward. Without one,
                // the box stays empty.
                PredictionStatus.SUCCESS -> {
                    if (prediction.reward != null) {
                        // Tapping the gift only sets showReward. The dialog itself is composed
                        // further down, outside the Row.
                        Image(
                            painter = painterResource(
                                id = IconUtils.getIconResourceId("gift", getObjectStyle().iconVariant)
                            ),
                            contentDescription = "gift",
                            modifier = Modifier
                                .padding(8.dp)
                                .width(24.dp)
                                .height(24.dp)
                                .clickable { showReward = true },
                            colorFilter = ColorFilter.tint(Color(0xFF027357))
                        )
                    }
                }
                // The click target is the wrapping Box, not the Image. The action is delegated
                // entirely to onArrowClick.
                PredictionStatus.PREDICTABLE -> {
                    Box(modifier = Modifier.clickable { onArrowClick() }) {
                        Image(
                            painter = painterResource(
                                id = IconUtils.getIconResourceId("arrow_right", getObjectStyle().iconVariant)
                            ),
                            contentDescription = "arrow",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),
                            colorFilter = ColorFilter.tint(getColors().brand.iconTint)
                        )
                    }
                }
                // A blocked prediction shows a lock with no click handler, so there is no action.
                PredictionStatus.BLOCKED -> {
                    Image(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("lock", getObjectStyle().iconVariant)
                        ),
                        contentDescription = "lock",
                        modifier = Modifier
                            .padding(8.dp)
                            .width(16.dp)
                            .height(20.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFB0B3B5))
                    )
                }
                else -> {}
            }
        }
    }

    // The reward is checked again here as well as at the gift. The dialog is composed only while
    // the flag is set and a reward exists. Both onDismissRequest (back or a tap outside) and the
    // close icon reset the flag.
    if (showReward && prediction.reward != null) {
        Dialog(onDismissRequest = { showReward = false }) {
            PredictionRewardDialog(
                reward = prediction.reward,
                onCloseClick = { showReward = false }
            )
        }
    }
}

/**
 * Stacks a close button above a rounded card that shows a gift icon, the reward's success title
 * and its subtitle. Closing is reported through onCloseClick; the composable keeps no state of its
 * own.
 */
@Composable
fun PredictionRewardDialog(
    reward: Reward,
    onCloseClick: () -> Unit
) {
    // The outer padding comes from theme spacings, so the card width depends on the active theme.
    Column(
        modifier = Modifier
            .padding(horizontal = getSpacings().medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Header: botão fechar à direita
        Box(
            modifier = Modifier
                .padding(end = getSpacings().small, bottom = getSpacings().small)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The icon is sized by the large spacing value and is the only clickable element here.
            // It calls onCloseClick, which PredictionMatch wires to clear showReward.
            Image(
                painter = painterResource(
                    id = IconUtils.getIconResourceId("close", getObjectStyle().iconStyle)
                ),
                contentDescription = "gift",
                modifier = Modifier
                    .width(getSpacings().large)
                    .height(getSpacings().large)
                    .clickable { onCloseClick() },
                colorFilter = ColorFilter.tint(getColors().overlay.accent)
            )
        }

        // Clipping before the background gives the card the theme's large corner shape. The close
        // header above stays outside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(getObjectStyle().shapes.large))
                .background(AppColors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top padding separates the icon from the card's rounded edge.
            Image(
                painter = painterResource(
                    id = IconUtils.getIconResourceId("gift", getObjectStyle().iconStyle)
                ),
                contentDescription = "gift",
                modifier = Modifier
                    .padding(top = getSpacings().large)
                    .width(getSpacings().extraLarge)
                    .height(getSpacings().extraLarge),
                colorFilter = ColorFilter.tint(getColors().brand.iconTint)
            )

            // The title fills the width, so TextAlign.Center centres every wrapped line across the
            // whole card.
            Text(
                text = reward.successTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = getSpacings().medium),
                color = ColorHelper.textColor(),
                textAlign = TextAlign.Center,
                style = getTypography().title
            )

            // The subtitle has no fillMaxWidth. It is centred as a block by the column's
            // horizontal alignment, and TextAlign.Center centres its wrapped lines. The large
            // bottom padding gives the card its lower margin.
            Text(
                text = reward.successSubtitle,
                modifier = Modifier.padding(top = getSpacings().extraSmall, bottom = getSpacings().large),
                color = getColors().text.primary,
                textAlign = TextAlign.Center,
                style = getTypography().subtitle
            )
        }
    }
}
