package validation

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates CREATOR, so the lint warning for its absence is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class InputFormWrapper(
    val value: String = "",
    @StringRes
    val errorId: Int? = null
) : Parcelable {
    // No parcelize compiler plugin is served, so the members it would generate are written out.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeValue(errorId)
    }

    companion object CREATOR : Parcelable.Creator<InputFormWrapper> {
        override fun createFromParcel(source: Parcel): InputFormWrapper =
            InputFormWrapper(source.readString() ?: "", source.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int): Array<InputFormWrapper?> = arrayOfNulls(size)

        /** A field's value with its error (a string resource id, -1 for none yet shown, null when valid). */
        @JvmStatic
        fun create(value: String, errorId: Int?): InputFormWrapper = InputFormWrapper(value, errorId)
    }
}
