/*
 * Renders the stadium header by handing the data and social-click callback to ZoomAnimatedImage.
 */
package stadium

import app.stadium.model.StadiumData
import androidx.compose.runtime.Composable
import components.zoomimage.ZoomAnimatedImage

@Composable
fun StadiumHeader(stadiumData: StadiumData, onSocialClick: (String) -> Unit) {
    ZoomAnimatedImage(
        stadiumData,
        onSocialClick
    )
}
