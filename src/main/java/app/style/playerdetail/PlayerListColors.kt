/*
 * Holds optional colours for three player list card layouts, A to C, plus a two-colour pair for
 * card C. Unlike PlayerCardColors it has no number background, top background, stat colours or
 * layout D. PlayerColors.current supplies it through listPlayer, PlayerColor.listPlayer and
 * playerListColors().
 */
package app.style.playerdetail

import androidx.compose.ui.graphics.Color

/**
 * All 17 properties default to null, so an empty constructor gives a value with no colours, and
 * copy() can set single fields.
 */
data class PlayerListColors(
    // Carta tipo A
    val cardABgColor: Color? = null,
    val cardAImageBgColor: Color? = null,
    val cardANameColor: Color? = null,
    val cardANumberColor: Color? = null,
    val cardAPositionColor: Color? = null,

    // Carta tipo B
    val cardBBgColor: Color? = null,
    val cardBImageBgColor: Color? = null,
    val cardBNameColor: Color? = null,
    val cardBNumberColor: Color? = null,
    val cardBPositionColor: Color? = null,

    // Carta tipo C
    val cardCBgColor: Color? = null,
    val cardCImageBgColor: Color? = null,
    val cardCNameColor: Color? = null,
    val cardCNumberColor: Color? = null,
    val cardCPositionColor: Color? = null,

    // Carta tipo C (dos colores)
    val cardCBiColorOne: Color? = null,
    val cardCBiColorTwo: Color? = null,
) {
    /**
     * Hand-written text under the fixed label ModuleStylePlayerList, with fields in declaration
     * order. New properties appear here only when added by hand.
     */
    override fun toString(): String =
        "ModuleStylePlayerList(cardABgColor=$cardABgColor, cardAImageBgColor=$cardAImageBgColor, " +
            "cardANameColor=$cardANameColor, cardANumberColor=$cardANumberColor, " +
            "cardAPositionColor=$cardAPositionColor, cardBBgColor=$cardBBgColor, " +
            "cardBImageBgColor=$cardBImageBgColor, cardBNameColor=$cardBNameColor, " +
            "cardBNumberColor=$cardBNumberColor, cardBPositionColor=$cardBPositionColor, " +
            "cardCBgColor=$cardCBgColor, cardCImageBgColor=$cardCImageBgColor, " +
            "cardCNameColor=$cardCNameColor, cardCNumberColor=$cardCNumberColor, " +
            "cardCPositionColor=$cardCPositionColor, cardCBiColorOne=$cardCBiColorOne, " +
            "cardCBiColorTwo=$cardCBiColorTwo)"
}
