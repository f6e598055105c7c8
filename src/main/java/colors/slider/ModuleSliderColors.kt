/*
 * Holds the ten nullable colours of a slider module: variant A has a gradient plus subtitle, title
 * and counter colours, and variant B has subtitle, title and counter colours. Every field defaults
 * to null. Read-only properties expose the same values under the names the slider items use.
 * Equality, hashing and the text form are written out by hand and cover only the ten constructor
 * fields.
 */
package colors.slider

import androidx.compose.ui.graphics.Color

/**
 * A null field means no colour was set. The all-default instance is what LocalSliderColors yields
 * when no provider is present.
 */
data class ModuleStyleSlider(
    val gradientStartColorA: Color? = null,
    val gradientFinishColorA: Color? = null,
    val subtitleColorA: Color? = null,
    val titleColorA: Color? = null,
    val counterColorA: Color? = null,
    val counterBackgroundColorA: Color? = null,
    val subtitleColorB: Color? = null,
    val titleColorB: Color? = null,
    val counterColorB: Color? = null,
    val counterBackgroundColorB: Color? = null,
){
    // The names the slider items read their variant's colours under: variant A's gradient, overline,
    // title and image counter label, variant B's subtitle, title and counter label.
    val gradientStart: Color? get() = gradientStartColorA
    val gradientEnd: Color? get() = gradientFinishColorA
    val overline: Color? get() = subtitleColorA
    val title: Color? get() = titleColorA
    val labelBackground: Color? get() = counterBackgroundColorA
    val labelText: Color? get() = counterColorA
    val subtitleColor: Color? get() = subtitleColorB
    val titleColor: Color? get() = titleColorB
    val selectedBackground: Color? get() = counterBackgroundColorB
    val selectedText: Color? get() = counterColorB

    /**
     * Two instances are equal only when all ten stored colours match pairwise, with null matching
     * null. The derived getters add nothing here because they only read these fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleStyleSlider) return false

        return gradientStartColorA == other.gradientStartColorA && gradientFinishColorA == other.gradientFinishColorA && subtitleColorA == other.subtitleColorA && titleColorA == other.titleColorA && counterColorA == other.counterColorA && counterBackgroundColorA == other.counterBackgroundColorA && subtitleColorB == other.subtitleColorB && titleColorB == other.titleColorB && counterColorB == other.counterColorB && counterBackgroundColorB == other.counterBackgroundColorB
    }

    /**
     * Folds the ten fields in declaration order with the multiplier 31, counting a null field as
     * 0, so the result agrees with equals. An instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = gradientStartColorA?.hashCode() ?: 0
        result = 31 * result + (gradientFinishColorA?.hashCode() ?: 0)
        result = 31 * result + (subtitleColorA?.hashCode() ?: 0)
        result = 31 * result + (titleColorA?.hashCode() ?: 0)
        result = 31 * result + (counterColorA?.hashCode() ?: 0)
        result = 31 * result + (counterBackgroundColorA?.hashCode() ?: 0)
        result = 31 * result + (subtitleColorB?.hashCode() ?: 0)
        result = 31 * result + (titleColorB?.hashCode() ?: 0)
        result = 31 * result + (counterColorB?.hashCode() ?: 0)
        result = 31 * result + (counterBackgroundColorB?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the ten stored fields in declaration order and leaves out the derived getters.
     */
    override fun toString(): String {
        return "ModuleStyleSlider(" +
                "gradientStartColorA=$gradientStartColorA, " +
                "gradientFinishColorA=$gradientFinishColorA, " +
                "subtitleColorA=$subtitleColorA, " +
                "titleColorA=$titleColorA, " +
                "counterColorA=$counterColorA, " +
                "counterBackgroundColorA=$counterBackgroundColorA, " +
                "subtitleColorB=$subtitleColorB, " +
                "titleColorB=$titleColorB, " +
                "counterColorB=$counterColorB, " +
                "counterBackgroundColorB=$counterBackgroundColorB)"
    }
}
