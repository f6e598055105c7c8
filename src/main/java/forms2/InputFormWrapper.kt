package forms2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A null errorId fails the all-valid check in FormViewModel; -1 means no error.
 */
@Parcelize
data class InputFormWrapper(
	val value: String = "",
	val errorId: Int? = null
) : Parcelable {
	// No parcelize compiler plugin is served, so the members it would generate are written out.
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		dest.writeString(value)
		dest.writeValue(errorId)
	}
}
