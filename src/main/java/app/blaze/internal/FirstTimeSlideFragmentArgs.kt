/*
 * Holds the optional first-time slide style as a Parcelable argument, with equality and hashing
 * based on that style alone.
 */
package app.blaze.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
internal data class FirstTimeSlideFragmentArgs(val style: @RawValue FirstTimeSlideStyle?) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstTimeSlideFragmentArgs) return false
        if (style != other.style) return false

        return true
    }

    /**
     * A null style hashes to 0; otherwise the result is 31 * 0 plus the style's hash, which is
     * just the style's hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirstTimeSlideFragmentArgs(style=$style)"
    }
}
