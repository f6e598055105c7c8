/*
 * Holds an optional colour for each part of four player card layouts, A to D, plus a pair for a
 * two-colour form of card C, as one immutable value. In this document it is read through
 * PlayerCardLocal.LocalPlayerCardColors.current by getCardPlayer, PlayerColor.cardPlayer and
 * cardPlayer, so whatever provides that local decides which fields are set. Every field defaults
 * to null, so a value built with no arguments carries no colours at all.
 */
package app.style.playerdetail

import androidx.compose.ui.graphics.Color

/**
 * All 35 properties are nullable constructor parameters that default to null, so callers name only
 * the colours they set and derive variants with copy(). Only layout B has a top background colour.
 * The two-colour pair for card C sits at the end rather than with the other C fields, and
 * positional construction follows this declaration order, so inserting a field shifts every later
 * positional argument, while named arguments are unaffected. equals and hashCode cover all 35
 * properties.
 */
data class PlayerCardColors(
    // Carta tipo A
    val cardABgColor: Color? = null,
    val cardAImageBgColor: Color? = null,
    val cardANumberBgColor: Color? = null,
    val cardANameColor: Color? = null,
    val cardANumberColor: Color? = null,
    val cardAPositionColor: Color? = null,
    val cardAStatTitleColor: Color? = null,
    val cardAStatValueColor: Color? = null,

    // Carta tipo B
    val cardBBgColor: Color? = null,
    val cardBImageBgColor: Color? = null,
    val cardBNumberBgColor: Color? = null,
    val cardBTopBgColor: Color? = null,
    val cardBNameColor: Color? = null,
    val cardBNumberColor: Color? = null,
    val cardBPositionColor: Color? = null,
    val cardBStatTitleColor: Color? = null,
    val cardBStatValueColor: Color? = null,

    // Carta tipo C
    val cardCBgColor: Color? = null,
    val cardCImageBgColor: Color? = null,
    val cardCNumberBgColor: Color? = null,
    val cardCNameColor: Color? = null,
    val cardCNumberColor: Color? = null,
    val cardCPositionColor: Color? = null,
    val cardCStatTitleColor: Color? = null,
    val cardCStatValueColor: Color? = null,

    // Carta tipo D
    val cardDBgColor: Color? = null,
    val cardDImageBgColor: Color? = null,
    val cardDNumberBgColor: Color? = null,
    val cardDNameColor: Color? = null,
    val cardDNumberColor: Color? = null,
    val cardDPositionColor: Color? = null,
    val cardDStatTitleColor: Color? = null,
    val cardDStatValueColor: Color? = null,

    // Carta tipo C (dos colores)
    val cardCBiColorOne: Color? = null,
    val cardCBiColorTwo: Color? = null,
) {
    /**
     * Replaces the generated text with a hand-written one under the fixed label
     * ModuleStylePlayerCard, listing the fields in declaration order. A property added to the
     * constructor joins equals, hashCode and copy automatically but appears here only once it is
     * added to this string.
     */
    override fun toString(): String =
        "ModuleStylePlayerCard(cardABgColor=$cardABgColor, cardAImageBgColor=$cardAImageBgColor, " +
            "cardANumberBgColor=$cardANumberBgColor, cardANameColor=$cardANameColor, " +
            "cardANumberColor=$cardANumberColor, cardAPositionColor=$cardAPositionColor, " +
            "cardAStatTitleColor=$cardAStatTitleColor, cardAStatValueColor=$cardAStatValueColor, " +
            "cardBBgColor=$cardBBgColor, cardBImageBgColor=$cardBImageBgColor, " +
            "cardBNumberBgColor=$cardBNumberBgColor, cardBTopBgColor=$cardBTopBgColor, " +
            "cardBNameColor=$cardBNameColor, cardBNumberColor=$cardBNumberColor, " +
            "cardBPositionColor=$cardBPositionColor, cardBStatTitleColor=$cardBStatTitleColor, " +
            "cardBStatValueColor=$cardBStatValueColor, cardCBgColor=$cardCBgColor, " +
            "cardCImageBgColor=$cardCImageBgColor, cardCNumberBgColor=$cardCNumberBgColor, " +
            "cardCNameColor=$cardCNameColor, cardCNumberColor=$cardCNumberColor, " +
            "cardCPositionColor=$cardCPositionColor, cardCStatTitleColor=$cardCStatTitleColor, " +
            "cardCStatValueColor=$cardCStatValueColor, cardDBgColor=$cardDBgColor, " +
            "cardDImageBgColor=$cardDImageBgColor, cardDNumberBgColor=$cardDNumberBgColor, " +
            "cardDNameColor=$cardDNameColor, cardDNumberColor=$cardDNumberColor, " +
            "cardDPositionColor=$cardDPositionColor, cardDStatTitleColor=$cardDStatTitleColor, " +
            "cardDStatValueColor=$cardDStatValueColor, cardCBiColorOne=$cardCBiColorOne, " +
            "cardCBiColorTwo=$cardCBiColorTwo)"
}
