package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ui.theme.LocalColors

// spacing, backgroundColor and minHeight are accepted but not used by the layout.
@Composable
fun loadingBarDialog(
    cornerRadius:  Dp = 16.dp,
    horizontalPadding: Dp = 56.dp,
    verticalPadding: Dp = 56.dp,
    topPadding: Dp = 32.dp,
    spacing: Dp = 32.dp,
    backgroundColor: Color = Color(0xFF35898F),
    minHeight: Dp = 80.dp,
    progress: Float = 0f,
    message: String?
) {
    // The dismiss callback does nothing, so back presses and outside taps leave the dialog open
    // until the caller stops composing it.
    Dialog({}) {
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(cornerRadius)).background(LocalColors.current.background.surface)
        ) {
            LoadingBarContent(horizontalPadding,topPadding,verticalPadding,
                message, progress = progress)
        }
    }
}
