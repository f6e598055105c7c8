/*
 * Rebuilds an ActionWrapper from a parcel by reading an ImaModel through its CREATOR and wrapping
 * it; new arrays start empty.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

class ActionCreator : Parcelable.Creator<ActionWrapper> {
    override fun createFromParcel(parcel: Parcel): ActionWrapper {
        return ActionWrapper(ImaModel.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<ActionWrapper?> {
        return arrayOfNulls(size)
    }

}
