/*
 * Writes a display-state record for external content into a parcel as two int flags followed by
 * the content object. A reader must consume the values in this same order.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.utils.BlazeParcelable

data class BlazeExternalContentToShow(
    var didShow: Boolean = false,
    var shouldShow: Boolean = true,
    val content: ExternalContent,
) : BlazeParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        with(out) {
            // Booleans travel as integers: one for true, zero for false.
            writeInt(if (didShow) 1 else 0)
            writeInt(if (shouldShow) 1 else 0)
            writeParcelable(content, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeExternalContentToShow> = BlazeExternalContentToShowCreator()
    }
}
