package app.ui.utils

import ads.peltaVioSectionColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import ui.theme.AppTheme
import ui.theme.getColors

/**
 * Muestra un fondo 'Bi Color' con una franja diagonal, basado en los colores del tema de la app.
 * @param alternate Usa los colores alternativos del tema.
 */
@Composable
fun ShowBiColorBackground(alternate: Boolean) {
    val colors = AppTheme.LocalColors.current
    val firstColor = if (alternate) colors.error.value else colors.onBackground.value
    val section = if (alternate) colors.error.container else colors.tertiary.container()
    biColorCanvas(firstColor, section)
}

@Composable
fun ShowBiColorBackgroundPeltaVio() {
    biColorCanvas(
        getColors().onBackground.value,
        peltaVioSectionColor()
    )
}

/**
 * Rellena el fondo con [firstColor] y dibuja encima una franja diagonal de color [section].
 */
@Composable
fun biColorCanvas(firstColor: Color, section: Color) {
    // The background fills first, so the path drawn later paints over it.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(firstColor),
        onDraw = {
            val w = size.width
            val h = size.height
            val p = Path().apply {
                // The band runs from two thirds of the width at the top to one third at the
                // bottom, covering half the area. With w=300, the top spans 200–300 and the bottom
                // 100–300.
                moveTo(2 * w / 3f, 0f)
                lineTo(w, 0f)
                lineTo(w, h)
                lineTo(w / 3f, h)
                close()
            }
            drawPath(p, color = section)
        }
    )
}
