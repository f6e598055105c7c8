package ui.style

import corner.CornerStyle
import corner.RoundedMediumCorner
import shadow.ShadowStyle
import shadow.SmallShadow

/**
 * Every field has a default, so CompoundObjectStyle() yields a complete style.
 */
data class CompoundObjectStyle(
    val borderRadius: CornerStyle = RoundedMediumCorner(),
    val borderWidth: BorderWidth = BorderWidth(),
    val shadows: ShadowStyle = SmallShadow(),
    val iconType: LineStyle = LineStyle.DEFAULT_LINE
) {
    // The names callers read the icon set under, all the brand's line style.
    val iconStyle: LineStyle get() = iconType
    val iconSet: LineStyle get() = iconType
    val iconTheme: LineStyle get() = iconType
    val iconVariant: LineStyle get() = iconType
    val icon: LineStyle get() = iconType
    val variant: LineStyle get() = iconType
    val iconBaseName: LineStyle get() = iconType

    /** The suffix of the brand's icon file names. */
    val iconSuffix: String get() = iconType.suffix

    // The names callers read the corner style under, all the brand's border radius.
    val corners: CornerStyle get() = borderRadius
    val shapes: CornerStyle get() = borderRadius
    val shape: CornerStyle get() = borderRadius
    val cornerRadius: CornerStyle get() = borderRadius
    val cornerShape: CornerStyle get() = borderRadius
    val corner: CornerStyle get() = borderRadius
    val radius: CornerStyle get() = borderRadius
    val radii: CornerStyle get() = borderRadius
    val card: CornerStyle get() = borderRadius
    val cardCorners: CornerStyle get() = borderRadius

    /** The brand's shadow, under the names callers read it. */
    val shadow: ShadowStyle get() = shadows
    val elevations: ShadowStyle get() = shadows
    val elevation: ShadowStyle get() = shadows
}
