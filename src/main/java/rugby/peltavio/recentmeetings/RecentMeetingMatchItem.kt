/*
 * Draws one row of a recent-meetings list, with a team crest and name on each side and a score
 * block in the middle. RecentMeetingMatchItem lays the three parts out in a Row and gives the same
 * imageSize to both sides. The center block takes the four texts and the optional final-result
 * data. It bolds the higher score by calling compareScores. No state is kept, so every value comes
 * from the parameters on each recomposition.
 */
package rugby.peltavio.recentmeetings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.typography
import unnamed.ColorHelper
import app.headtohead.finalMatchResultItem
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getColors

/**
 * Stacks the crest above the team name, with both centered in the width the caller's modifier
 * gives it.
 */
@Composable
fun RecentMeetingLeftItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The crest is a square of imageSize, scaled to fit inside it, and uses the theme's shield
        // placeholder.
        ImageLoaderUtils.loadGifImage(
            url = leftImage,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.placeholderShieldByTheme,
            alignment = Alignment.Center,
        )
        Spacer(modifier = Modifier.height(2.dp))
        // One line with an ellipsis keeps a long team name from making this column taller than the
        // other side.
        Text(text = leftText, color = ColorHelper.primaryTextColor(), style = typography.teamName, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Uses the same layout, image settings and text style as RecentMeetingLeftItem, so both sides
 * match.
 */
@Composable
fun RecentMeetingRightItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    rightImage: String,
    rightText: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageLoaderUtils.loadGifImage(url = rightImage, modifier = Modifier.size(imageSize), contentScale = ContentScale.Fit, placeholder = PlaceholderUtils.placeholderShieldByTheme, alignment = Alignment.Center)
        Spacer(modifier = Modifier.height(2.dp))
        Text(text = rightText, color = ColorHelper.primaryTextColor(), style = typography.teamName, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

// Compares scores numerically when both are whole numbers, otherwise as text.
private fun compareScores(first: String, second: String): Int {
    // Example: "10" against "9" parses on both sides and gives a positive result. A plain text
    // compare would rank "10" below "9". If either side is not a whole number, such as "-", the
    // strings are compared as text.
    val firstValue = first.toIntOrNull()
    val secondValue = second.toIntOrNull()
    return if (firstValue != null && secondValue != null) firstValue.compareTo(secondValue) else first.compareTo(second)
}

@Composable
fun RecentMeetingCenterItem(
    modifier: Modifier = Modifier,
    middleTopText: String,
    middleCenterLeftText: String,
    middleCenterRightText: String,
    middleBottomText: String,
    showFinalResult: Boolean = false,
    finalResultPair: Pair<Float, Float>? = null,
) {
    // SpaceBetween spreads the top label, score row, optional final result and bottom label over
    // the height the caller sets.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = middleTopText,
            color = getColors().text.secondary,
            style = typography.topLabel,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            // The left score keeps the theme's score weight when it is greater than or equal to
            // the right score, so both sides stay bold on a draw. Example: "3" against "1" gives a
            // bold 3 and a normal-weight 1.
            Text(
                text = middleCenterLeftText,
                modifier = Modifier.weight(0.5f),
                color = ColorHelper.primaryTextColor(),
                style = if (compareScores(middleCenterLeftText, middleCenterRightText) >= 0) typography.score else typography.score.copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The separator is bold only when the two texts are exactly equal, as in "2" and "2".
            Text(
                text = " - ",
                color = ColorHelper.primaryTextColor(),
                style = if (middleCenterLeftText == middleCenterRightText) typography.score else typography.score.copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The arguments are swapped compared with the left score, so this checks whether the
            // right score is at least as high as the left.
            Text(
                text = middleCenterRightText,
                modifier = Modifier.weight(0.5f),
                color = ColorHelper.primaryTextColor(),
                style = if (compareScores(middleCenterRightText, middleCenterLeftText) >= 0) typography.score else typography.score.copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The final-result item appears only when the flag is set and a pair is supplied. If
        // either is missing, nothing is drawn between the score row and the bottom label.
        if (showFinalResult && finalResultPair != null) finalMatchResultItem(drawText = finalResultPair)
        Text(
            text = middleBottomText,
            color = colors.text.secondary,
            style = typography.bottomLabel,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun RecentMeetingMatchItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
    middleTopText: String,
    middleCenterLeftText: String,
    middleCenterRightText: String,
    middleBottomText: String,
    rightImage: String,
    rightText: String,
    showFinalResult: Boolean = false,
    finalResultPair: Pair<Float, Float>? = null,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // The weights 0.4, 0.2 and 0.4 split the row width so the score block takes a fifth and
        // each team gets two fifths.
        RecentMeetingLeftItem(modifier = Modifier.weight(0.4f), imageSize = imageSize, leftImage = leftImage, leftText = leftText)

        // The 60.dp height is what SpaceBetween divides among the center texts.
        RecentMeetingCenterItem(
            modifier = Modifier.weight(0.2f).height(60.dp),
            middleTopText = middleTopText,
            middleCenterLeftText = middleCenterLeftText,
            middleCenterRightText = middleCenterRightText,
            middleBottomText = middleBottomText,
            showFinalResult = showFinalResult,
            finalResultPair = finalResultPair,
        )

        RecentMeetingRightItem(modifier = Modifier.weight(0.4f), rightImage = rightImage, rightText = rightText, imageSize = imageSize)
    }
}
