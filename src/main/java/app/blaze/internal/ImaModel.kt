package app.blaze.internal

import com.ixsafen.blazesdk.utils.BlazeParcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ImaModel(
    val tag: String,
    val context: Map<String, String?>,
) : BlazeParcelable {
    /**
     * Indicates whether some other object is "equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImaModel) return false

        // Both the tag and the whole context map must match. Map equality ignores entry order.
        if (tag != other.tag) return false
        if (context != other.context) return false

        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // This equals 31 * tag hash + context hash, matching the fields that equals compares.
        var result = tag.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }
}
