/*
 * Builds a top bar whose single action area opens and closes a bottom sheet and changes its
 * content with the sheet's visibility. The caller supplies the sheet state and the openBottomSheet
 * callback. These are passed, with a composition-scoped coroutine scope, to the handler built for
 * the area's click. While the sheet is visible the area shows the image from headerImage, and
 * otherwise it shows the competition name; either one is followed by a down chevron.
 */
package app.peltarel.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.action.ActionContent.ContentAction
import app.ui.components.AutoResizedText
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils.loadGifImage
import unnamed.ColorHelper
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import ui.topappbar.BackTopBar

/**
 * onBack defaults to NoOpActionTwo, so a back press does nothing unless the caller supplies a
 * handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelHeaderScreen(
    isRoot: Boolean,
    canNavigateBack: Boolean,
    pageTitle: String,
    competitionName: String,
    headerImage: String,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    onBack: () -> Unit = NoOpActionTwo,
) {
    // Visibility is read from the sheet state during composition and decides below whether the
    // image or the name is shown.
    val isSheetOpen = bottomSheetState.isVisible
    // The scope is tied to this composition and is cancelled when the header leaves it.
    val scope = rememberCoroutineScope()
    // For example, with isRoot false and canNavigateBack true the button shows; a root screen
    // never shows it, even when back navigation is possible.
    val showBackButton = !isRoot && canNavigateBack
    // The single action's own callback is NoOpActionOne, so taps are handled only by the clickable
    // Row inside its content.
    BackTopBar(
        title = pageTitle,
        showBackButton = showBackButton,
        items = listOf(
            ContentAction (
                action = NoOpActionOne,
                content = {
                    Row(
                        modifier = Modifier.fillMaxSize().clickable(
                            onClick = HeaderSheetToggleAction(scope, bottomSheetState, openBottomSheet)
                        ),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding on an empty Spacer gives it medium padding on each side, a
                        // leading gap twice the medium spacing wide.
                        Spacer(modifier = Modifier.padding(spacings.medium))
                        // The remaining width is split 0.8 to this content and 0.2 to the chevron
                        // in both branches.
                        if (isSheetOpen) {
                            // The 16:9 aspect ratio makes the image's height follow its weighted
                            // width, and Fit keeps the whole image visible inside that box.
                            loadGifImage(
                                url = headerImage,
                                modifier = Modifier
                                    .weight(0.8f)
                                    .aspectRatio(16f/9f)
                                    .align(Alignment.CenterVertically),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            // The name is drawn in the primary text color, with AutoResizedText
                            // sizing it for the 0.8 share.
                            AutoResizedText(
                                modifier = Modifier.weight(0.8f),
                                style = typography.bodyMedium,
                                text = competitionName,
                                color = ColorHelper.primaryTextColor(),
                            )
                        }
                        // The icon resource is looked up by name for the current
                        // objectStyle.iconType, and that raw name also serves as its content
                        // description.
                        Icon(
                            painter = painterResource(
                                IconUtils.getIconResourceId(
                                    "chevron_down",
                                    objectStyle.iconType
                                )
                            ),
                            contentDescription = "chevron_down",
                            modifier = Modifier.weight(0.2f),
                            tint = colors.icon.main
                        )
                    }
                }
            )
        ),
        modifier = Modifier.size(150.dp),
        onBack = onBack
    )
}
