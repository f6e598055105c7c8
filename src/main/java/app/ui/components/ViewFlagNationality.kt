/*
 * Shows a country flag as an SVG fetched by Coil, with a placeholder drawable while loading and on
 * error. Circular mode draws a 24dp circle with a black border. Otherwise the flag is a small
 * rectangle with rounded corners. An empty code draws nothing.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.weldaria.maker.common.R

@Composable
fun NationalityFlag(nationCode: String, circular: Boolean = true) {
    // The code is lowercased before it goes into the URL, so "ES" becomes "es".
    val flagCode = nationCode.lowercase()
    val flagUrl =
        "https:\\/\\/flagicons.lipis.dev\\/flags\\/4x3\\/$flagCode.svg"

    // The URL is built before this check, but with an empty code nothing is composed.
    if (nationCode.isNotEmpty()) {
        // In the rectangle branch, the 8dp start padding sits inside the 30dp width, so the flag
        // is clipped to 22x17dp.
        Box(
            modifier = if (circular) Modifier.size(24.dp).clip(CircleShape).border(1.dp, Color.Black, CircleShape) else Modifier.width(30.dp).height(17.dp).padding(start = 8.dp).clip(RoundedCornerShape(2.dp)),
            contentAlignment = Alignment.Center
        ) {
            // SvgDecoder.Factory is set because the flags are SVG, which Coil does not decode by
            // default.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(flagUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build()

            // Crop fills the clipped box, trimming the flag's edges if its aspect ratio differs.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = if (circular) Modifier.clip(CircleShape) else Modifier.clip(RoundedCornerShape(2.dp)),
                placeholder = painterResource(R.drawable.placeholder),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.Crop
            )
        }
    }
}
