/*
 * Rebuilds AnalyticsPropsUser from a Parcel by reading email, name and phone number as nullable
 * strings, in the order in which they were written.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser

internal class UserPropsCreator : Parcelable.Creator<AnalyticsPropsUser> {
    override fun createFromParcel(parcel: Parcel) =
        AnalyticsPropsUser(
            email = parcel.readString(),
            name = parcel.readString(),
            phoneNumber = parcel.readString()
        )

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsPropsUser>(size)
}
