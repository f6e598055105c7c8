/*
 * Parcel creator for WidgetType that reads a string and looks up the enum constant with that name.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.WidgetType

internal class WidgetTypeCreator : Parcelable.Creator<WidgetType> {

    /**
     * A null string or a name that matches no constant throws instead of returning.
     */
    override fun createFromParcel(parcel: Parcel): WidgetType = WidgetType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<WidgetType?> = arrayOfNulls<WidgetType>(size)
}
