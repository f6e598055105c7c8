package dorlavo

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
