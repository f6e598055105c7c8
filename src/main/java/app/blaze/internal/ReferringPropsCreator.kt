/*
 * Rebuilds AnalyticsPropsReferring from a Parcel by reading context, medium and source as nullable
 * strings, in the order in which they were written.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring

internal class ReferringPropsCreator : Parcelable.Creator<AnalyticsPropsReferring> {
    override fun createFromParcel(parcel: Parcel) =
        AnalyticsPropsReferring(
            context = parcel.readString(),
            medium = parcel.readString(),
            source = parcel.readString()
        )

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsPropsReferring>(size)
}
