/*
 * Renders one large featured card for the first entry of a ranking, with two layouts picked by
 * `filter`: the value "teams" gives a team layout and any other value gives a player layout. A
 * full-width image is drawn behind a column of texts. Its size, alignment and placeholder all
 * depend on the same `filter` check. A tap passes `idItem` and `filter` back through
 * `itemClicked`.
 */
package top10

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import unnamed.ColorHelper
import ui.theme.LocalObjectStyle
import ui.theme.getColors
import ui.theme.typography

@Composable
fun Top10BigItem(
    idItem: String,
    image: String,
    name: String,
    imageShield: String,
    subtitleName: String,
    ranking: String,
    filter: String,
    enabled: Boolean,
    itemClicked: (String, String) -> Unit,
) {
    // Any filter other than "teams" gets the taller 200 by 290 dp player size, including empty or
    // unexpected values.
    val imageModifier = if (filter == "teams") {
        Modifier
            .size(160.dp, 120.dp)
    } else {
        Modifier
            .size(200.dp, 290.dp)
    }
    val borderRadius = androidx.compose.foundation.shape.RoundedCornerShape(
        LocalObjectStyle.current.borderRadius.cardRadius
    )

    // Taps are gated by `enabled` through the clickable modifier, while the card's own enabled
    // argument is fixed to true, so the parameter does not reach the card.
    CustomCard.customCard(
        modifier = Modifier.fillMaxWidth()
            .padding(16.dp, 0.dp)
            .clickable(
                enabled = enabled,
                onClick = {
                    itemClicked.invoke(idItem, filter)
                }
            ),
        shape = borderRadius,
        enabled = true,
    ) {
        // The Box draws its children in order, so the image added first lies beneath the text
        // column added after it; only the team layout gets 8 dp of vertical padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .padding(vertical = if (filter == "teams") 8.dp else 0.dp)
        ) {
            // `gifAlignment` places the image box inside the Box, while `imageAlignment` places
            // the picture within that box; a player image, for example, fills the box height and
            // is pinned top-start inside a box anchored bottom-end.
            val gifAlignment = if (filter == "teams") {
                Alignment.CenterEnd
            } else {
                Alignment.BottomEnd
            }
            val imageAlignment = if (filter == "teams") {
                Alignment.Center
            } else {
                Alignment.TopStart
            }
            val placeHolder = if (filter == "teams") {
                PlaceholderUtils.placeholderShieldByTheme
            } else {
                PlaceholderUtils.placeholderPlayerByTheme
            }
            ImageLoaderUtils.loadGifImage(
                url = image,
                modifier = imageModifier.align(gifAlignment),
                contentScale = ContentScale.FillHeight,
                placeholder = placeHolder,
                alignment = imageAlignment,
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // The position label is the literal "1", not derived from `ranking` or any other
                // parameter.
                Text(
                    text = "1",
                    color = getColors().text.secondary,
                    style = typography.numberStyle,
                )
                // In the team layout `subtitleName` takes the main name slot, so `name` is not
                // shown there and `imageShield` is not used anywhere in that layout.
                Text(
                    text = if (filter == "teams") {
                        subtitleName
                    } else {
                        name
                    },
                    color = ColorHelper.textColor,
                    style = typography.nameStyle
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The player layout shows the shield and subtitle, and the team layout puts a
                    // 32 dp spacer in their place, the shield's outer size, so the ranking text
                    // sits at about the same height in both layouts.
                    if (filter != "teams") {
                        ImageLoaderUtils.loadGifImage(
                            url = imageShield,
                            modifier = Modifier
                                .size(32.dp)
                                .padding(4.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils
                                .placeholderShieldByTheme,
                            alignment = Alignment.TopCenter,
                        )
                        Text(
                            text = subtitleName,
                            color = getColors().text.secondary,
                            style = typography.subtitleStyle,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    } else {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
                // `ranking` is shown exactly as passed, with no formatting.
                Text(
                    text = ranking,
                    color = ColorHelper.textColor,
                    style = typography.rankingStyle,
                )
            }
        }
    }
}
