/*
 * Draws a centered row of social network icons, each tinted with the caller's color and opening a
 * link when tapped. RugbyPlayerDetailSocialNetworksDrawer lays out the row on the primary
 * background and passes fixed names, descriptions and URLs to SocialNetworkIconDrawer.
 * SocialNetworkIconDrawer looks up the drawable through IconUtils using the theme's current icon
 * style and sends the tap to the platform URI handler.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.spacings

@Composable
fun RugbyPlayerDetailSocialNetworksDrawer(color: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().background.primary)
            .padding(
                start = spacings.medium,
                top = 0.dp,
                end = spacings.small,
                bottom = spacings.small
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The call order sets the left-to-right order of the icons. Each icon adds its own medium
        // horizontal padding, so adjacent icons sit two medium spacings apart.
        SocialNetworkIconDrawer(
            color=color,
            baseDrawableName = "instagram",
            contentDescription = "instagram",
            urlToOpen = "https://instagram.es"
        )
        SocialNetworkIconDrawer(
            color=color,
            baseDrawableName = "facebook",
            contentDescription = "facebook",
            urlToOpen = "https://facebook.es"
        )
    }
}

@Composable
fun SocialNetworkIconDrawer(
    color: Color,
    baseDrawableName: String,
    contentDescription: String,
    urlToOpen: String
) {
    // The handler is read here during composition because the click lambda runs outside
    // composition, where a CompositionLocal cannot be read.
    val uriHandler = LocalUriHandler.current
    // The resource id depends on both the base name and objectStyle.iconStyle, so one base name
    // can give different drawables under different styles.
    val resId = IconUtils.getIconResourceId(baseDrawableName, objectStyle.iconStyle)
    val painter = painterResource(id = resId)
    // The tint replaces the drawable's own colors with the given color and keeps only its shape
    // and transparency.
    val colorFilter = ColorFilter.tint(color)

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(horizontal = spacings.medium)
            .clickable { uriHandler.openUri(urlToOpen) },
        colorFilter = colorFilter
    )
}
