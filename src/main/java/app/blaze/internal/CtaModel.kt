/*
 * Parcelable call-to-action data whose write order must match the reads in CtaModelCreator: a
 * presence flag and enum name for type, then the four strings.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType

data class CtaModel(
    val type: BlazeLinkActionHandleType?,
    val text: String,
    val url: String,
    val backgroundColor: String,
    val textColor: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable type is written as 1 followed by the enum name, or as a lone 0, so the reader
        // must check the flag before reading a name.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaModel> = CtaModelCreator()
    }

}
