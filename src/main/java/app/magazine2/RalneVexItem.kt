/*
 * Shows one magazine entry as a tappable card, with the cover image in a 3:4 frame and the title
 * on one line below it. Colours come from the current LocalModuleStyle. Both its cardColor and its
 * titleColor must be non-null, because each is force-unwrapped when the card is composed.
 */
package app.magazine2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.data.magazines.MagazineEntry
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import theme.colors.ralnevex.LocalModuleStyle
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Holds no state of its own; a tap hands the same entry that was passed in back to the caller.
 */
@Composable
fun RalneVexItem(
    magazine: MagazineEntry,
    onMagazineClick: (MagazineEntry) -> Unit,
) {
    // Because clickable comes after padding in the chain, the bottom spacing gap between stacked
    // cards falls outside the tap area.
    CustomCard(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = spacings.large)
            .clickable { onMagazineClick(magazine) },
        colors = CardDefaults.cardColors(
            containerColor = LocalModuleStyle.current.cardColor!!
        ),
        shape = RoundedCornerShape(objectStyle.cornerRadius.medium),
        enabled = true
    ) {
        Column(
            modifier = Modifier
                .padding(spacings.small),
        ) {
            // aspectRatio after fillMaxSize makes the height 4/3 of the width, so 300 px wide
            // gives 400 px tall. Crop with TopCenter then trims any overflow from the bottom or
            // the sides but keeps the top edge, and the clip rounds the image corners.
            ImageLoaderUtils.loadGifImage(
                url = magazine.issue.resolveImageUrl(WallpaperSize.LARGE),
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(3f / 4f)
                    .clip(RoundedCornerShape(objectStyle.cornerRadius.large)),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
            // A title longer than one line is cut off and ends in an ellipsis.
            Text(
                text = magazine.title,
                modifier = Modifier.padding(
                    top = spacings.medium,
                    bottom = spacings.small
                ),
                maxLines = 1,
                color = LocalModuleStyle.current.titleColor!!,
                overflow = TextOverflow.Ellipsis,
                style = typography.title
            )
        }
    }
}
