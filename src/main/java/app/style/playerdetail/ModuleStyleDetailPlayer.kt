/*
 * Holds optional colours for three player detail header variants, A, B and C, each with the same
 * seven slots for link, name, number, social, position, stat title and stat value.
 */
package app.style.playerdetail

import androidx.compose.ui.graphics.Color

/**
 * Every field is nullable, so a null slot means no colour was supplied for that element.
 */
data class ModuleStyleDetailPlayer(
    val headerALinkColor: Color?,
    val headerANameColor: Color?,
    val headerANumberColor: Color?,
    val headerASocialColor: Color?,
    val headerAPositionColor: Color?,
    val headerAStatTitleColor: Color?,
    val headerAStatValueColor: Color?,

    val headerBLinkColor: Color?,
    val headerBNameColor: Color?,
    val headerBNumberColor: Color?,
    val headerBSocialColor: Color?,
    val headerBPositionColor: Color?,
    val headerBStatTitleColor: Color?,
    val headerBStatValueColor: Color?,

    val headerCLinkColor: Color?,
    val headerCNameColor: Color?,
    val headerCNumberColor: Color?,
    val headerCSocialColor: Color?,
    val headerCPositionColor: Color?,
    val headerCStatTitleColor: Color?,
    val headerCStatValueColor: Color?,
)
