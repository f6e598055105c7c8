package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The ring chart (drawPieChart) under the object name and parameter names the comparison cards call it by. */
object PieChart {
    /**
     * value is written in the ring's centre over unit; secondaryColor fills the ring when there is
     * nothing to split. The ring is drawn at once, so isAnimated changes nothing.
     */
    @Composable
    fun drawPieChart(
        size: Dp,
        secondaryColor: Color?,
        value: String,
        colors: List<Color>,
        values: List<Float>,
        valueStyle: TextStyle,
        unit: String,
        unitStyle: TextStyle,
        @Suppress("UNUSED_PARAMETER") isAnimated: Boolean = false
    ) = app.ui.components.drawPieChart(
        size = size, color = secondaryColor, titleCenterChart = value, titleStyle = valueStyle,
        subtitle = unit, subtitleStyle = unitStyle, values = values, colors = colors
    )
}
