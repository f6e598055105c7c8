/*
 * Draws a side-by-side comparison of one statistic between two players: a centred title, then a
 * row holding the left player's picture and two name lines, the comparison graphic for both values
 * and colours in the middle, and the right player's column mirroring the left. The function emits
 * nothing unless both values pass the finiteness check, so callers get no empty shell for missing
 * data. Theme values from spacings, typography and getColors set the padding, text styles and text
 * colour.
 */
package ui.playerstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.StatsUtils
import ui.theme.spacings
import ui.theme.typography
import evrevo.evreVoComparison
import ui.theme.getColors

@Composable
fun PlayerStatItemDrawer(
    modifier: Modifier = Modifier,
    title: String,
    leftName : String,
    leftSurName : String,
    leftImage : String,
    leftValue : Float?,
    leftColor : Color,
    rightName : String,
    rightSurName : String,
    rightImage : String,
    rightValue : Float?,
    rightColor : Color,
) {
    // The item is only drawn when both values can be compared
    if(!StatsUtils.isFiniteFloat(leftValue) || !StatsUtils.isFiniteFloat(rightValue))
        // Returning early from a composable emits no layout at all, so the caller's modifier is
        // not applied and the item takes up no space.
        return

    // The caller's modifier goes on this outer column only; inner elements build their own
    // modifiers from scratch.
    Column (modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The title is held to one line with an ellipsis, so a long title cannot push the row
        // below it down.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacings.medium),
            text = title,
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyText
        )

        Spacer(Modifier.height(spacings.gap))

        // Top alignment keeps both player columns starting at the same height even if their
        // contents differ in height.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center) {
            // Weighted children are measured after the unweighted middle comparison, so the two
            // player columns split the leftover width equally and the middle stays centred.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // The height is fixed at 160dp and the top padding is applied inside it, leaving
                // 160dp minus spacings.small for the picture; Crop with TopCenter keeps the
                // picture's top edge visible when it is cut to fit.
                ImageLoaderUtils.loadGifImage(
                    url = leftImage,
                    modifier = Modifier
                        .height(160.dp)
                        .padding(top = spacings.small),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.placeholderRugbyPlayerByTheme,
                    alignment = Alignment.TopCenter,
                )

                Spacer(Modifier.height(spacings.gap))

                // The name uses the title style and the surname below it uses the body style; both
                // are cut to one line so long names do not make the columns uneven.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.small),
                    text = leftName,
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.titleText
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.small),
                    text = leftSurName,
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyText
                )
            }

            // Sits unweighted between the columns and receives both values with their colours in
            // left-then-right order.
            evreVoComparison(
                firstValue = leftValue,
                firstColor = leftColor,
                secondValue = rightValue,
                secondColor = rightColor
            )

            // Mirrors the left column exactly; a change to one side's layout should be made to the
            // other as well, or the two sides will no longer line up.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {

                ImageLoaderUtils.loadGifImage(
                    url = rightImage,
                    modifier = Modifier
                        .height(160.dp)
                        .padding(top = spacings.small),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.placeholderRugbyPlayerByTheme,
                    alignment = Alignment.TopCenter,
                )

                Spacer(Modifier.height(spacings.gap))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.small),
                    text = rightName,
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.titleText
                )

                // The surname text line closes the right column, matching the left.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacings.small),
                    text = rightSurName,
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyText
                )
            }
        }
    }
}
