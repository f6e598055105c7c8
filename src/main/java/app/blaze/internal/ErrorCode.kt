/*
 * Names each reason an SDK error can carry and parcels a reason as its constant name, which
 * ErrorReasonCreator maps back to a constant.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

/** The reason part of an SDK error, read back by [ErrorReasonCreator]. */
enum class ErrorCode : Parcelable {
    CONTAINER, CONTENT_PREPARATION_FAILED, ENTRY_POINT, FAILED_FETCHING_CONTENT, FAILED_PLAYING_MOMENT,
    FAILED_PLAYING_STORY, FAILED_TO_LOAD_IMAGE_ASSET, ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE, INITIALIZATION,
    INVALID_API_KEY, INVALID_DATA_SOURCE_TYPE_PROVIDED, INVALID_GEO_RESTRICTION_CODE,
    INVALID_NOTIFICATION_BODY_SCHEME, INVALID_NOTIFICATION_EXTRAS_SCHEME, NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE,
    NO_INTERNET_CONNECTION, PLAYER, UNIVERSAL_LINK, USER_MANAGEMENT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * JvmField exposes CREATOR as a static field, where Android's parcel code looks it up. Its
     * element type is nullable.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorCode?> = ErrorReasonCreator()
    }
}
