package app.blaze.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments for the web activity.
 *
 * @property title The optional title.
 * @property url The URL of the web page to load.
 */
@Parcelize
internal data class WebActivityArgs(
    val title: String? = null,
    val url: String,
) : Parcelable {
    /**
     * Reports as BlazeWebActivityArgs, not as the generated WebActivityArgs name.
     */
    override fun toString(): String = "BlazeWebActivityArgs(title=$title, url=$url)"
}
