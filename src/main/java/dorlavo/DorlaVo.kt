package dorlavo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class DorlaVo(
    val titleColor: Color?,
    val subtitleColor: Color?,
    val cardColor: Color?,
    val dateColor: Color?
) {
    /**
     * Printed text is labelled ModuleStyleHeroItem, not DorlaVo; equality is unaffected.
     */
    override fun toString(): String =
        "ModuleStyleHeroItem(titleColor=$titleColor, subtitleColor=$subtitleColor, cardColor=$cardColor, dateColor=$dateColor)"
}

/** The hero item colours of the nearest MakerHeroColor, as a call. */
@Composable
fun getDorlaVo(): DorlaVo = LocalDorlaVo.current
