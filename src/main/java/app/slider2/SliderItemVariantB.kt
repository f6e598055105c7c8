/*
 * Renders one slider entry as a clickable column: an uppercase subtitle, a title of up to three
 * lines, and a 4:3 card holding the image with exclusive and sponsor badges. The title reports its
 * measured line count into remembered state, and the next composition adds empty title-sized lines
 * above it so that every entry reserves the height of three title lines. The subtitle and title
 * fade in or out over 300 ms, depending on whether firstId equals secondId. The private Image
 * helper either loads the image from the URL or shows the bundled placeholder.
 */
package app.slider2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.football.model.Sponsor
import app.sponsors.SmallSponsorDrawer
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import colors.slider.sliderColors
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun SliderItem(
    title: String,
    subtitle: String?,
    exclusive: Boolean = false,
    imageUrl: String?,
    imageDescription: String?,
    caption: String = "",
    modifier: Modifier,
    firstId: Int? = 0,
    secondId: Int? = 0,
    sponsors: List<Sponsor>? = null,
    trailing: @Composable (() -> Unit)?,
    onClick: () -> Unit,
) {
    // Starts at 0, so the first composition adds no filler lines; onTextLayout then stores the
    // real count, which triggers a recomposition.
    var lines by remember { mutableStateOf(0) }
    var showSubtitle by remember { mutableStateOf(false) }
    // Recomputed from the parameters on every composition, so the remembered value never outlives
    // a change of ids; with both ids at their default of 0, or both null, the text is visible.
    showSubtitle = firstId == secondId

    // Animates toward 1 when the text should show and toward 0 otherwise; a change partway through
    // continues from the current alpha.
    val alpha by animateFloatAsState(
        targetValue = if (showSubtitle) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clickable {
                onClick()
            },
        verticalArrangement = Arrangement.Bottom
    ) {

        // Empty lines fill up the space of a title shorter than three lines
        if (lines == 1) {
            Text(
                text = "",
                style = typography.title30,
            )
            Text(
                text = "",
                style = typography.title30,
            )
        }
        // Two measured lines need one filler line; three need none, because maxLines caps
        // lineCount at 3.
        if (lines == 2) {
            Text(
                text = "",
                style = AppTheme.typography.title30,
            )
        }
        Text(
            text = subtitle?.uppercase() ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            color = sliderColors.subtitleColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.text10bUppercase,
        )
        // The fade only hides the text; its layout space stays reserved while alpha is 0.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .padding(top = spacings.size20),
            color = sliderColors.titleColor!!,
            style = typography.title30,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                lines = textLayoutResult.lineCount
            },
        )

        // The 4:3 ratio ties the card's height to its width, so cards of the same width have the
        // same height whatever the image size.
        customCard(
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .fillMaxWidth()
                .padding(top = spacings.size70),
            shape = RoundedCornerShape(objectStyle.shapes.cardRadius()),
            enabled = false
        ) {
            Box {
                Image(imageUrl, imageDescription)
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (exclusive) displayExclusiveContentTag()
                    // Only a null list skips the drawer; when the exclusive tag is present, it
                    // sits to the left of the drawer.
                    if (sponsors != null) SmallSponsorDrawer(
                        Modifier.padding(
                            spacings.size20
                        ), sponsors
                    )
                }
                // Drawn last inside the Box, so the trailing content sits above the image and the
                // badges.
                trailing?.invoke()
            }
        }
    }
}

@Composable
private fun Image(url: String?, imageDescription: String?) {
    val placeHolder = R.drawable.placeholder

    // An empty url is treated like null and falls back to the placeholder.
    if (!url.isNullOrEmpty()) {
        // Fills the card and crops the image so that it covers the 4:3 area without distortion.
        ImageLoaderUtils.loadGifImage(
            url = url,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    } else Image(
        painter = painterResource(placeHolder),
        contentDescription = "place_holder",
        modifier = Modifier
            .aspectRatio(4f / 3f),
        contentScale = ContentScale.Crop
    )
}
