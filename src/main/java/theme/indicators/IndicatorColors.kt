/*
 * Bundles six optional indicator colors (filled, filled background and empty, for each of two
 * variants) into one value with hand-written equality, hashing and text. equals and hashCode read
 * the same six fields in the same order, so two instances that match field by field compare equal
 * and also hash alike.
 */
package theme.indicators

import androidx.compose.ui.graphics.Color

class IndicatorColors(
    val filledIndicatorVariantAColor: Color?,
    val filledIndicatorBgVariantAColor: Color?,
    val emptyIndicatorVariantAColor: Color?,
    val filledIndicatorVariantBColor: Color?,
    val filledIndicatorBgVariantBColor: Color?,
    val emptyIndicatorVariantBColor: Color?
) {
    /**
     * The reference check returns true for the same instance without reading any field; after
     * that, a null color equals only another null in the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorColors) return false

        if (filledIndicatorVariantAColor != other.filledIndicatorVariantAColor) return false
        if (filledIndicatorBgVariantAColor != other.filledIndicatorBgVariantAColor) return false
        if (emptyIndicatorVariantAColor != other.emptyIndicatorVariantAColor) return false
        if (filledIndicatorVariantBColor != other.filledIndicatorVariantBColor) return false
        if (filledIndicatorBgVariantBColor != other.filledIndicatorBgVariantBColor) return false
        if (emptyIndicatorVariantBColor != other.emptyIndicatorVariantBColor) return false

        return true
    }

    override fun hashCode(): Int {
        // A null color adds 0, and each step multiplies by 31 before adding the next field, so the
        // order of fields changes the result; all six null give 0.
        var result = filledIndicatorVariantAColor?.hashCode() ?: 0
        result = 31 * result + (filledIndicatorBgVariantAColor?.hashCode() ?: 0)
        result = 31 * result + (emptyIndicatorVariantAColor?.hashCode() ?: 0)
        result = 31 * result + (filledIndicatorVariantBColor?.hashCode() ?: 0)
        result = 31 * result + (filledIndicatorBgVariantBColor?.hashCode() ?: 0)
        result = 31 * result + (emptyIndicatorVariantBColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with the label ModuleStyleIndicatorItem and then lists all six fields in
        // declaration order, printing null for any unset color.
        return "ModuleStyleIndicatorItem(" +
                "filledIndicatorVariantAColor=$filledIndicatorVariantAColor, " +
                "filledIndicatorBgVariantAColor=$filledIndicatorBgVariantAColor, " +
                "emptyIndicatorVariantAColor=$emptyIndicatorVariantAColor, " +
                "filledIndicatorVariantBColor=$filledIndicatorVariantBColor, " +
                "filledIndicatorBgVariantBColor=$filledIndicatorBgVariantBColor, " +
                "emptyIndicatorVariantBColor=$emptyIndicatorVariantBColor)"
    }
}
