/*
 * Defines an immutable palette of Compose colors with aqua, iris and rust ramps plus two field
 * colors, all set as constructor defaults so that Extra() needs no arguments.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Each literal is an ARGB hex with an FF alpha byte, so every color is fully opaque; copy(rust40 =
 * ...) swaps one entry and keeps the rest.
 */
data class Extra(
    val aqua10: Color = Color(0xFFAACBE9),
    val aqua20: Color = Color(0xFF83B7DF),
    val aqua30: Color = Color(0xFF58A5D7),
    val aqua40: Color = Color(0xFF58A5D7),
    val aqua50: Color = Color(0xFF0480B6),
    val aqua60: Color = Color(0xFF036D9C),
    val iris10: Color = Color(0xFFBBAAD3),
    val iris20: Color = Color(0xFFA189C0),
    val iris30: Color = Color(0xFF8B6CAF),
    val iris40: Color = Color(0xFF774FA0),
    val iris50: Color = Color(0xFF654388),
    val iris60: Color = Color(0xFF563973),
    val rust10: Color = Color(0xFFEBAE91),
    val rust20: Color = Color(0xFFE38C69),
    val rust30: Color = Color(0xFFDC6C43),
    val rust40: Color = Color(0xFFD44627),
    val rust50: Color = Color(0xFFBB3C21),
    val rust60: Color = Color(0xFFA1331C),
    val fieldBg: Color = Color(0xFF3E7B47),
    val fieldBorder: Color = Color(0xFF589260)
)
