/*
 * Defines positive, notice and negative color ramps of ten steps each, suffixed 10 to 100, as
 * Compose Color defaults, so Semantic() yields the full set and callers override single steps
 * through named arguments or copy.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * All thirty defaults are ARGB hex literals with an FF alpha byte, so each color is opaque; as a
 * data class, two instances holding the same colors compare equal and share a hash code.
 */
data class Semantic(
    val positive10: Color = Color(0xFFDDF3EE),
    val positive20: Color = Color(0xFFB3E1D7),
    val positive30: Color = Color(0xFF51BAA5),
    val positive40: Color = Color(0xFF2CAB92),
    val positive50: Color = Color(0xFF098E74),
    val positive60: Color = Color(0xFF088068),
    val positive70: Color = Color(0xFF076B57),
    val positive80: Color = Color(0xFF066351),
    val positive90: Color = Color(0xFF055546),
    val positive100: Color = Color(0xFF04392E),
    val notice10: Color = Color(0xFFFFF7DE),
    val notice20: Color = Color(0xFFFFE795),
    val notice30: Color = Color(0xFFFFDB61),
    val notice40: Color = Color(0xFFFFCF2C),
    val notice50: Color = Color(0xFFF6BE00),
    val notice60: Color = Color(0xFFDDAB00),
    val notice70: Color = Color(0xFFC59800),
    val notice80: Color = Color(0xFFC59800),
    val notice90: Color = Color(0xFF947200),
    val notice100: Color = Color(0xFF7B5F00),
    val negative10: Color = Color(0xFFFAE2E6),
    val negative20: Color = Color(0xFFEFA3B0),
    val negative30: Color = Color(0xFFE45E74),
    val negative40: Color = Color(0xFFDC304C),
    val negative50: Color = Color(0xFFCE233F),
    val negative60: Color = Color(0xFFCE233F),
    val negative70: Color = Color(0xFF90182C),
    val negative80: Color = Color(0xFF90182C),
    val negative90: Color = Color(0xFF90182C),
    val negative100: Color = Color(0xFF520E19)
)
