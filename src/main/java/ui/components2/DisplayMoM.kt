/*
 * Renders a pill-shaped card with a player's circular image and display name side by side. The
 * card is fixed at 56 dp high and uses the theme's tertiary container color. Inside, a row centres
 * both items vertically and separates them by the large spacing.
 */
package ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.zenralor.QuaviLorPlayer
import app.ui.components.customCard
import app.ui.utils.PlaceholderUtils.getPlaceholderPlayerByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.AppTheme
import unnamed.textColor
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun DisplayMoM(player: QuaviLorPlayer) {
    customCard(
        modifier = Modifier.height(56.dp),
        shape = RoundedCornerShape(400.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.LocalColors.current.tertiary.container())
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = getSpacings().small,
                    top = getSpacings().small,
                    end = getSpacings().medium,
                    bottom = getSpacings().small
                ),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is cropped to a 40 dp circle that keeps its top part and is pushed 2 dp
            // down. The theme-based player placeholder is passed in as its placeholder.
            loadGifImage(
                url = player.image.url,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                placeholder = getPlaceholderPlayerByTheme(),
                alignment = Alignment.TopCenter
            )
            Text(
                text = player.nickname.takeIf { it.isNotEmpty() } ?: player.name,
                color = textColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().title60,
            )
        }
    }
}
