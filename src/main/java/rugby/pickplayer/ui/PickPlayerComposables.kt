package rugby.pickplayer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Composable principal para mostrar un PickPlayer
 */
@Composable
fun PickPlayer(
    modifier: Modifier = Modifier,
    data: ImageSource,
    size: Dp = PickPlayerSize,
) {
    // The box keeps its fixed size even when data is not a PickPlayerImageData, leaving an empty
    // transparent slot.
    Box(
        modifier = modifier
            .size(size = size)
            .background(Color.Transparent),
    ) {
        // Si es una imagen de jugador, usar RugbyPlayerUrlImage para mostrarla
        if (data is ImageSource.PickPlayerImageData) {
            RugbyPlayerUrlImage(data = data)
        }
    }
}

/**
 * Componente para mostrar una imagen desde URL
 */
@Composable
fun RugbyPlayerUrlImage(
    modifier: Modifier = Modifier,
    data: ImageSource.PickPlayerImageData,
) {
    // Crop with TopCenter keeps the top of the image when it is trimmed; if loading fails, the
    // themed rugby player placeholder is shown instead.
    ImageLoaderUtils.loadGifImage(
        url = data.url,
        modifier = modifier
            .fillMaxSize()
            .clip(
                shape = RoundedCornerShape(PickPlayerSpacing),
            ),
        contentScale = ContentScale.Crop,
        placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
        alignment = Alignment.TopCenter,
    )
}

/**
 * Tamaño por defecto del PickPlayer
 */
val PickPlayerSize: Dp = 80.dp

/**
 * Passed to RoundedCornerShape when clipping the player image.
 */
val PickPlayerSpacing: Dp = 8.dp
