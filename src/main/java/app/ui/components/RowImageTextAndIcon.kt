/*
 * Draws one selectable list row as a rounded, clickable card that holds an optional image, a
 * single line of text and a trailing icon slot. The selected flag sets both the card's background
 * shade and whether the trailing icon is drawn. A click reports the row's index through
 * onSelectedItem, launched in a coroutine scope tied to this composable. All colors, spacings,
 * shapes and typography come from the theme getters.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.logging.AppLogger
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * The caller's modifier is applied to the inner Row, not the outer Box, so the card itself always
 * fills its available size.
 */
@Composable
fun RowImageTextAndIcon(
    modifier: Modifier = Modifier,
    index: Int,
    imageUrl: String? = null,
    hasImage: Boolean = true,
    text: String,
    selected: Boolean = false,
    iconName: String = "check",
    onSelectedItem: (Int) -> Unit
) {
    // The remembered scope survives recomposition and is cancelled when the row leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The log call runs on every recomposition of every row and records which theme token was
    // picked.
    val backgroundColor = if (selected) {
        AppLogger.ReporterInstance.log("COLOR Theme.colors.card.bg20")
        getColors().card.bg20
    } else {
        AppLogger.ReporterInstance.log("COLOR Theme.colors.card.bg10")
        getColors().card.bg10
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(getObjectStyle().shape.cornerRadius()))
            .background(backgroundColor)
            .clickable(onClick =
                {
                    coroutineScope.launch {
                        onSelectedItem(index)
                    }
                }
            )

    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(getSpacings().padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the image and text all the width the fixed icon box leaves, so long
            // text is cut with an ellipsis instead of pushing the icon out.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {

                if (hasImage) {
                    // A null imageUrl becomes an empty string, so only hasImage decides whether
                    // the image slot and spacer appear.
                    ImageLoaderUtils.loadGifImage(
                        imageUrl ?: "",
                        modifier = Modifier
                            .size(getSpacings().iconSize)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit
                    )
                    // Padding on all sides of an empty Spacer makes it twice the padding wide; a
                    // padding of 8.dp gives a 16.dp gap.
                    Spacer(modifier = Modifier.padding(getSpacings().padding))
                }

                Text(
                    text = text,
                    color = getColors().text.primary,
                    overflow = TextOverflow.Ellipsis, // Adds "..."
                    maxLines = 1,

                    style = getTypography().bodyText
                )
            }

            // The box keeps its size whether or not the row is selected, so the text width does
            // not shift when the icon appears.
            Box(
                modifier = Modifier
                    .size(getSpacings().iconContainerSize),
                contentAlignment = Alignment.Center
            ) {
                if (selected) {
                    // iconName, "check" by default, is resolved with the theme's icon style and
                    // tinted with the card icon color.
                    Image(
                        painter = painterResource(IconUtils.getIconResourceId(iconName, getObjectStyle().icon)),
                        contentDescription = "icon",
                        modifier = Modifier.fillMaxWidth(),
                        colorFilter = ColorFilter.tint(getColors().card.iconTint)
                    )
                }
            }
        }
    }
}
