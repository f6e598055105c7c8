/*
 * Shows a remote image with Coil's AsyncImage, using the SVG decoder for .svg URLs and the GIF
 * decoder for everything else. The placeholder drawable is shown while loading and on error, and
 * an optional grayscale filter and alpha are applied to the drawn image.
 */
package app.ui.utils

import coil.decode.SvgDecoder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldaria.maker.common.R
import coil.decode.GifDecoder

object ImageLoaderUtils {

@Composable
fun loadGifImage(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale,
    placeholder: Int = R.drawable.placeholder,
    alignment: Alignment = Alignment.Center,
    grayScale: Boolean = false,
    alpha: Float = 1f
){
    val imageUrl = url
    // substringAfterLast returns the whole URL when there is no dot, and the match is exact, so
    // "a/b.SVG" gives "svg" while "x.svg?v=2" gives "svg?v=2" and uses the GIF decoder.
    val extension = imageUrl.substringAfterLast(".", imageUrl).lowercase()

    // Saturation 0 removes all colour; the matrix is only applied when grayScale is true.
    val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
    // SVG files need their own decoder, everything else goes through the animated image decoder
    val imageRequest = ImageRequest.Builder(context = LocalContext.current)
        .data(data = imageUrl)
        .decoderFactory(
            if (extension == "svg") SvgDecoder.Factory() else GifDecoder.Factory()
        ).build()
    AsyncImage(
        model = imageRequest,
        modifier = modifier,
        contentDescription = "",
        error = painterResource(id = placeholder),
        placeholder = painterResource(id = placeholder),
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = if (grayScale) ColorFilter.colorMatrix(colorMatrix) else null,
        alpha = alpha
    )
}
}
