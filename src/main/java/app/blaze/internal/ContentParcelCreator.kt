/*
 * Rebuilds PresenterArgs from a Parcel by reading fields in a fixed order, which must match the
 * order the writer used. Each nullable object or map is preceded by an int flag, where nonzero
 * means present.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import java.util.LinkedHashMap

internal class ContentParcelCreator : Parcelable.Creator<PresenterArgs> {

    override fun createFromParcel(parcel: Parcel): PresenterArgs {
        val flag = parcel.readInt() != 0
        val content = if (flag) ExternalContentToShow.CREATOR.createFromParcel(parcel) else null
        val flag1 = parcel.readInt() != 0
        val type = if (flag1) WidgetType.CREATOR.createFromParcel(parcel) else null
        val s = parcel.readString()
        val s1 = parcel.readString()
        val s2 = parcel.readString()
        val s3 = parcel.readString()
        val s4 = parcel.readString()
        val s5 = parcel.readString()
        val flag2 = parcel.readInt() != 0
        val type1 = if (flag2) ContentType.CREATOR.createFromParcel(parcel) else null
        val s6 = parcel.readString()
        val flag3 = parcel.readInt() != 0
        // The map is stored as a count followed by alternating key and value strings.
        // LinkedHashMap keeps insertion order, and a repeated key overwrites the earlier value.
        val map: MutableMap<String, String>? = if (flag3) {
            val count = parcel.readInt()
            val map1 = LinkedHashMap<String?, String?>(count)
            for (i in 0 until count) {
                val k = parcel.readString()
                val v = parcel.readString()
                map1.put(k, v)
            }
            // This cast does not filter out null keys or values read from the parcel.
            @Suppress("UNCHECKED_CAST")
            map1 as MutableMap<String, String>
        } else
            null
        return PresenterArgs(content, type, s, s1, s2, s3, s4, s5, type1, s6, map)
    }

    override fun newArray(size: Int): Array<PresenterArgs?> {
        return arrayOfNulls(size)
    }
}
