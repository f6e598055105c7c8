/*
 * Builds a list with exactly one top bar action, whose content is a full-size clickable row
 * holding a spacer, then either a GIF header image or the title text, then a chevron icon. Tapping
 * the row runs ToggleSheetAction, which launches a coroutine in the scope remembered here, and
 * ToggleSheetContinuation then reports through openBottomSheet whether the sheet should open,
 * judged from bottomSheetState. Neither class shows or hides the sheet itself, so the caller's
 * openBottomSheet callback owns that change. Because it calls remember and rememberCoroutineScope,
 * the function must be called during composition.
 */
package navigationbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.action.ActionContent
import app.ui.components.AutoResizedText
import app.ui.utils.IconUtils.getIconResourceId
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * A null title is shown as empty text, and headerImage is read only on the GIF branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun getTopBarActions(
    title: String?,
    headerImage: String,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit
): List<ActionContent> {
    // Always false, so the title text is shown instead of the header image
    val isGifResource = remember { false }
    // The scope is tied to this composition, so a toggle coroutine started by a tap is cancelled
    // if the top bar leaves composition.
    val scope = rememberCoroutineScope()

    // The action lambda is empty, so taps are handled only by the clickable modifier on the row.
    return listOf(
        ActionContent.ContentAction(
            action = {},
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = ToggleSheetAction(
                                scope,
                                bottomSheetState,
                                openBottomSheet
                            )
                        ),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding on an empty Spacer gives it a width of twice the medium spacing,
                    // which pushes the image or text away from the start edge.
                    Spacer(modifier = Modifier.padding(spacings.medium))
                    if (isGifResource) {
                        // The image takes the same 0.8 weight as the text branch and keeps a 16:9
                        // shape, scaled to fit inside that space.
                        loadGifImage(
                            url = headerImage,
                            modifier = Modifier
                                .weight(0.8f)
                                .aspectRatio(16 / 9f)
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Together with the icon's 0.2 weight, the text gets 80% of the width left
                        // after the spacer, so 200dp left gives 160dp of text and 40dp of icon.
                        app.ui.components.AutoResizedText(
                            text = title.orEmpty(),
                            color = colors.onError.barContent,
                            style = typography.topBarTitle,
                            modifier = Modifier.weight(.8f),
                        )
                    }
                    // The chevron icon is looked up by name in the theme's icon style and is
                    // tinted with the same colour as the title.
                    Icon(
                        painter = painterResource(
                            id =
                            getIconResourceId(
                                "chevron_down", objectStyle.iconStyle
                            )
                        ),
                        contentDescription = "chevron_down",
                        modifier = Modifier.weight(0.2f),
                        tint = colors.onError.barContent
                    )
                }
            }
        )
    )
}
