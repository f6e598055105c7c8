package validation

import android.annotation.SuppressLint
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
) : Parcelable
