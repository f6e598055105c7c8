package ui.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.components.AutoResizedText

/** Clase para simular una lambda con estado para el contenido del título. */
internal class BackTopBarTitleLambda(
    val title: String,
    val textStyle: TextStyle
) {
    @Composable
    fun invoke() {
        val moduleColors = LocalModuleTopBarColors.current
        // The colour comes from the enclosing module top-bar colours. A null textColor throws here
        // instead of falling back.
        AutoResizedText(
            text = title,
            color = moduleColors.textColor!!,
            style = textStyle,
        )
    }
}
