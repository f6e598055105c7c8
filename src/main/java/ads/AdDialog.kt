/*
 * Shows an ad image in a dialog while the view model's showDialog state is true. Tapping anywhere
 * on the image calls onAdClick, and a round button in the top end corner calls closeAdDialog. The
 * ad content comes from the passed AdData, not from the view model's loaded ad state. The view
 * model is handed to both handlers.
 */
package ads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.ads.AdData
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings

@Composable
fun AdDialog(navController: NavController, data: AdData, viewModel: AdViewModel) {
    // Read here during composition, because the click lambdas below are not composable and cannot
    // read composition locals themselves.
    val uriHandler = LocalUriHandler.current

    // Reading the state value during composition makes this function recompose when showDialog
    // changes, so setting it to false removes the dialog.
    if (viewModel.showDialog.value) {
        // The dismiss callback is empty, so back presses and taps outside leave the dialog open;
        // it disappears only when showDialog becomes false or this function leaves composition.
        Dialog(
            onDismissRequest = { },
        ) {
            // TopEnd alignment places the later close button over the image's top end corner, and
            // later Box children draw above earlier ones.
            Box(
                modifier = Modifier.background(dialogBackgroundColor()),
                contentAlignment = Alignment.TopEnd,
            ) {
                Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The image URL is resolved at the LARGE size, and Fit scaling keeps the whole
                    // image visible within the full width.
                    ImageLoaderUtils.loadGifImage(
                        url = data.modal.image.resolveImageUrl(size = WallpaperSize.LARGE),
                        modifier = Modifier.fillMaxWidth().clickable {
                            onAdClick(uriHandler, navController, data, viewModel)
                        },
                        contentScale = ContentScale.Fit,
                    )
                }
                // Round close button in the top end corner
                Box(
                    modifier = Modifier
                        .padding(all = getSpacings().medium)
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(color = getColors().overlay().background())
                        .clickable { closeAdDialog(viewModel) },
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon resource is looked up by the name "close" in the theme's current
                    // icon style.
                    Icon(
                        painter = painterResource(id = IconUtils.getIconResourceId("close", getObjectStyle().iconStyle)),
                        contentDescription = "close_ad_button",
                        modifier = Modifier.size(14.dp),
                        tint = getColors().overlay().content(),
                    )
                }
            }
        }
    }
}
