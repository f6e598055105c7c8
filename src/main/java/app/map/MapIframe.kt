/*
 * Fits an HTML embed snippet to the screen: MapIframe rewrites its first width attribute to the
 * screen width minus twice the size40 spacing and its height to 420, then shows it in a 420dp-tall
 * WebViewComponent.
 */
package app.map

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.webview.WebViewComponent
import ui.theme.LocalSpacings

@Composable
fun MapIframe(url: String) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val spacings = LocalSpacings.current

    // With a 360dp screen and a 16dp size40, the width becomes "328.0"; the Float spacing value
    // makes the result a Float.
    var htmlString = replaceAttribute(url, "width", (screenWidth - (spacings.size40.value * 2)).toString())
    htmlString = replaceAttribute(htmlString, "height", "420")


    WebViewComponent(
        htmlString,
        Modifier.height(420.dp)
    )
}

/**
 * Only the first quoted match is changed; with no match, or if the regex throws, the text comes
 * back unchanged.
 */
fun replaceAttribute(originalText: String, attributeName: String, value: String): String {
    try {
        val pattern = Regex("$attributeName=\"[^\"]*\"")
        val match = pattern.find(originalText)

        if (match != null) {
            val oldAttributeValue = match.value
            val newAttributeValue = oldAttributeValue.replace(Regex("(?<==\")([^\"]*)"), value)
            return originalText.replaceRange(match.range, newAttributeValue)
        }
    } catch (e: Exception) {

        println("Error creating regex: $e")
    }

    return originalText
}
