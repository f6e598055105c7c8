/*
 * Rebuilds PlaybackActionMethod values from a Parcel by reading the enum constant's name as a
 * string.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

public class PlaybackActionMethodCreator : Parcelable.Creator<PlaybackActionMethod> {
    /**
     * A null string, or a name that matches no constant, throws here.
     */
    public override fun createFromParcel(parcel: Parcel): PlaybackActionMethod = PlaybackActionMethod.valueOf(parcel.readString()!!)

    public override fun newArray(size: Int): Array<PlaybackActionMethod?> = arrayOfNulls(size)
}
