/*
 * Draws a 72 dp circular profile badge. The outer ring uses the given color at 25% alpha, the
 * inset disc uses the theme surface, and one content choice sits centred on top. The shared avatar
 * bitmap takes priority when it is set. Otherwise a non-empty imageUrl is loaded through Coil,
 * with the avatar drawable as both placeholder and error image. Failing that, empty text shows the
 * tinted avatar drawable, and any other text is drawn in a color chosen against the surface.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mapping3.placeholderBitmap as avatar
import app.navigation4.toHexString
import app.ui.utils.pickReadableTextColor
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import ui.theme.getColors

@Composable
fun ImageProfileDrawer(
    text: String,
    fontSize: TextUnit = 48.sp,
    imageUrl: String? = "",
    color: Color
) {

    // The two backgrounds with 1 dp of padding between them leave a thin ring of the faded color
    // around the surface-colored disc.
    Box(
        modifier = Modifier
            .size(72.dp)
            .background(
                color.copy(alpha = 0.25f),
                CircleShape
            )
            .padding(1.dp)
            .background(
                getColors().palette.surface,
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // This is checked first, so a set bitmap hides any imageUrl or text passed in.
        if (avatar != null) {
            Image(
                bitmap = avatar!!.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // A null URL and an empty URL both count as no URL. The default value therefore falls
            // through to the text branches.
            if (!imageUrl.isNullOrEmpty()) {
                // Placeholder and error share one drawable, so a slow or failed load looks the
                // same as the no-URL icon.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "ProfileImage",
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.avatar),
                    error = painterResource(R.drawable.avatar),
                    contentScale = ContentScale.Crop
                )
            } else {
                // With no text to show, the avatar drawable is tinted with the same faded color as
                // the ring.
                if (text.isEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.avatar),
                        contentDescription = "ArrowForward",
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .fillMaxSize(), tint = color.copy(alpha = 0.25f)
                    )
                } else {
                    val onBg = getColors().palette.surface.toHexString()
                    val textColor = getColors().palette.onSurface
                    // The surface goes in as a hex string and the preferred text color as a Color.
                    // The text uses whichever color comes back.
                    val bestTextColor = pickReadableTextColor(textColor, "TEXT_STRONG", onBg)
                    Text(
                        text = text,
                        color = bestTextColor,
                        fontSize = fontSize
                    )
                }
            }
        }
    }
}
