package ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ads.AdData
import app.football.model.WallpaperSize
import app.navigation4.AppNavigation
import app.navigation4.resolveImageUrl
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import ui.theme.getColors
import ui.theme.getObjectStyle

/**
 * A banner advert: its first format's image, opening the advert on a tap; a closeable banner has a
 * close button that hides it for good.
 */
@Composable
fun BannerAd(navController: NavController, data: AdData, viewModel: AdViewModel) {
    val uriHandler = LocalUriHandler.current
    val image = data.banner.formats.firstOrNull()?.image ?: return
    if (!viewModel.showBanner.value) return
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        ImageLoaderUtils.loadGifImage(
            url = image.resolveImageUrl(size = WallpaperSize.LARGE),
            modifier = Modifier.fillMaxWidth().clickable { onAdClick(uriHandler, navController, data, viewModel) },
            contentScale = ContentScale.FillWidth,
        )
        if (data.banner.closeable) {
            Icon(
                painter = painterResource(id = IconUtils.getIconResourceId("close", getObjectStyle().iconStyle)),
                contentDescription = "close_ad_button",
                modifier = Modifier.padding(4.dp).size(14.dp).clickable {
                    viewModel.showBanner.value = false
                    viewModel.setOnlyShowBannerFirstTime()
                },
                tint = getColors().overlay().content(),
            )
        }
    }
}

/** Opens the advert's url: in the app's web view for a "_self" target, else outside the app. */
fun onAdClick(uriHandler: UriHandler, navController: NavController, data: AdData, viewModel: AdViewModel) {
    if (data.target == "_self") AppNavigation.navigateToWebView(navController, data.url, data.name)
    else AppNavigation.openExternalUrl(navController, uriHandler, data.url)
}

/** Hides the advert dialog and remembers that it was shown. */
fun closeAdDialog(viewModel: AdViewModel) {
    viewModel.showDialog.value = false
    viewModel.setOnlyShowBannerDialogFirstTime()
}

/** The dialog's backdrop behind the advert image. */
@Composable
fun dialogBackgroundColor(): Color = getColors().overlay().background()
