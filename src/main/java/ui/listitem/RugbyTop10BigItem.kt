/*
 * Renders one large card for an entry in a rugby top-10 ranking, switching between a team layout
 * and a player layout through isTeam. The card has a header row with the rank, the name text and,
 * for players only, a small team shield. Below it sits a row with a square image and the stat
 * value. Images load through ImageLoaderUtils with theme-based placeholders.
 */
package ui.listitem

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getObjectStyle
import ui.theme.getTypography
import unnamed.ColorHelper

/**
 * isTeam decides which string parameters are read. For a team, imagePlayer and namePlayer are
 * never used. For a player, imageShield becomes the small header shield and nameTeam becomes the
 * subtitle.
 */
@Composable
fun RugbyTop10BigItem(
    valueStat: String,
    imagePlayer: String,
    imageShield: String,
    namePlayer: String,
    nameTeam: String,
    ranking: String,
    isTeam : Boolean
) {


    // The corner radius comes from the theme's style object, so this card follows the shared card
    // corner setting instead of a fixed value.
    val shape = RoundedCornerShape(getObjectStyle().cardCorners.radius())
    val colors = CardDefaults.cardColors(containerColor = AppColors.cardColor)

    CustomCard.customCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        colors = colors,
        shape = shape,
        enabled = true
    ) {
        // Only top padding is set and there is none at the bottom, so the image row reaches down
        // to the card's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 20.dp),
            verticalArrangement = Arrangement.Top,
        ) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = ranking,
                    color = ColorHelper.textColor,
                    style = getTypography().labelLarge
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives this column the width left over after the rank text, the spacer
                // and the shield. Long names are then cut with an ellipsis instead of pushing the
                // shield out of the row.
                Column(verticalArrangement = Arrangement.Top, modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // Teams show only their name; players also show their team below
                    Text(
                        text = if (isTeam) nameTeam else namePlayer,
                        color = ColorHelper.textColor,
                        style = getTypography().bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (!isTeam){
                        Text(
                            text = nameTeam,
                            color = ColorHelper.textColor,
                            style = getTypography().bodySmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                }

                // For a team the shield is already the large image in the row below, so it is left
                // out here and not shown twice.
                if (!isTeam)
                    ImageLoaderUtils.loadGifImage(
                        url = imageShield,
                        modifier = Modifier
                            .size(32.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                    )

            }


            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) with aspectRatio(1f) makes the image take all width the stat text
                // does not use, with a height equal to that width. For example, 200dp of free
                // width gives a 200dp square, and Crop fills it.
                ImageLoaderUtils.loadGifImage(
                    url = if (isTeam) imageShield else imagePlayer,
                    modifier = Modifier.weight(1f).aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    placeholder = if (isTeam) PlaceholderUtils.getPlaceholderShieldByTheme() else PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                )
                // This text has no weight, so the Row measures it first at its natural width and
                // the image gets what remains.
                Text(
                    text = valueStat,
                    color = ColorHelper.textColor,
                    style = getTypography().titleSmall,
                )
            }
        }
    }


}
