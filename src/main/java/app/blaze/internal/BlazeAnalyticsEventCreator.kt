/*
 * Rebuilds a BlazeAnalyticsEvent from a Parcel by reading its fields in a fixed order. It reads
 * four strings, then the category, action, user and referring props. Then it reads five optional
 * props, each preceded by an int flag where 0 means null. Any change to this order must match the
 * writer's order exactly.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget

class BlazeAnalyticsEventCreator : Parcelable.Creator<BlazeAnalyticsEvent?> {
    /**
     * Each optional prop consumes its flag before its data, so a story flag of 0 yields a null
     * story and the next int read is the widget flag. A mismatch with the writer shifts every
     * later read.
     */
    override fun createFromParcel(parcel: Parcel): BlazeAnalyticsEvent {
        return BlazeAnalyticsEvent(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            EventCategoryType.CREATOR.createFromParcel(parcel),
            EventActionName.CREATOR.createFromParcel(parcel),
            AnalyticsPropsUser.CREATOR.createFromParcel(parcel),
            AnalyticsPropsReferring.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AnalyticsPropsStory.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AnalyticsPropsWidget.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AnalyticsPropsMoments.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AnalyticsPropsAd.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AnalyticsPropsInteraction.CREATOR.createFromParcel(parcel),
        )
    }

    /**
     * Returns an array of the requested size with every entry null.
     */
    override fun newArray(size: Int): Array<BlazeAnalyticsEvent?> {
        return arrayOfNulls<BlazeAnalyticsEvent?>(size)
    }
}
