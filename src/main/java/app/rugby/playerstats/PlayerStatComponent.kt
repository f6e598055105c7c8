/*
 * Renders one ranking row for a player: the ranking text, then the player image and name filling
 * the free width, then a points badge at the end. The badge's container color and corner shape
 * change with isSelected. The points text color comes from pickReadableTextColor, which gets a
 * candidate color, a strength label and the hex of the background under the badge.
 */
package app.rugby.playerstats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import rugby.pickplayer.ui.ImageSource.PickPlayerImageData
import app.ui.components.CustomCard
import unnamed.ComposeRowEnd
import app.ui.utils.pickReadableTextColor
import app.navigation4.toHexString
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import rugby.pickplayer.ui.PickPlayer

/**
 * The composable keeps no state, so every visual change comes from isSelected and backgroundColor.
 * backgroundColor only takes effect when isSelected is true.
 */
@Composable
fun RugbyPlayerStatComponent(
    ranking: String,
    player: PickPlayerImageData,
    name: String,
    points: String,
    isSelected: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    onPlayerClick: () -> Unit,
){

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            ,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Text(
            ranking,
            style = getTypography().title50,
            color = ComposeRowEnd.textColor()
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this inner row all the width left over after the ranking and the badge.
        // The badge therefore stays pinned to the row end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PickPlayer(
                data = player,
                size = 32.dp )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = name,
                color = getColors().text.primary,
                style = getTypography().body20
            )
        }

        // A selected badge gets backgroundColor and medium rounded corners. Otherwise it is
        // transparent, and RoundedCornerShape(0) gives square corners.
        CustomCard(
            colors = if (isSelected) {
                CardDefaults.cardColors(
                    containerColor = backgroundColor,
                )
            } else {
                CardDefaults.cardColors(
                    containerColor = Color.Transparent,
                )
            },
            shape = if (isSelected) RoundedCornerShape(getObjectStyle().radius.medium) else RoundedCornerShape(0),
            enabled = false,
            content = {
                val textColorPure = pickReadableTextColor(
                    if (isSelected) {
                        getColors().tertiary.onPrimary                    } else {
                        getColors().tertiary.inverse
                    },
                    if (isSelected) "TEXT_STRONG" else "TEXT_MEDIUM",
                    if(isSelected) {
                        backgroundColor.toHexString()
                    } else {
                        getColors().tertiary.background.toHexString()
                    }


                )
                Text(
                    points,
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = textColorPure,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = getTypography().body10b
                )
            }
        )


    }
}
