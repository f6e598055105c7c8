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
) : Parcelable
