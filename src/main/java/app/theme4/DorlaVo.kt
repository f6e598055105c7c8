package app.theme4

import androidx.compose.ui.graphics.Color

data class DorlaVo(
    val paginationActiveBackgroundColor: Color?,
    val paginationActiveColor: Color?,
    val paginationColor: Color?
) {
    /**
     * Prints the prefix Hero, not DorlaVo; equals and hashCode still compare all three fields.
     */
    override fun toString(): String =
        "Hero(paginationActiveBackgroundColor=$paginationActiveBackgroundColor, " +
            "paginationActiveColor=$paginationActiveColor, paginationColor=$paginationColor)"
}
