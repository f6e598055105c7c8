package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

/** The domain part of an SDK error: the SDK area it came from, read back by [ErrorDomainCreator]. */
enum class EntryPoint : Parcelable {
    CONTAINER, CONTENT_PREPARATION, ENTRY_POINT, GENERAL, INITIALIZATION, PUSH;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryPoint> = ErrorDomainCreator()
    }
}
