package com.ixsafen.blazesdk.style.players.stories

import android.graphics.Color
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.ixsafen.blazesdk.style.players.SerializedParcelable
import java.io.Serializable

/** A chip the story player shows over a page, such as the "LIVE" chip. */
data class BlazeStoryPlayerChipStyle(
    var isVisible: Boolean,
    var text: String,
    var color: Int,
    var backgroundColor: Int,
) : Serializable

data class BlazeStoryPlayerChipsStyle(
    var live: BlazeStoryPlayerChipStyle,
    var ad: BlazeStoryPlayerChipStyle,
) : Serializable

/** The guide shown the first time a user opens the story player. */
data class BlazeStoryPlayerFirstTimeSlideStyle(
    var isEnabled: Boolean,
) : Serializable

/** How the story player looks: its chips, its first-time guide and how pages fill the screen. */
data class BlazeStoryPlayerStyle(
    var chips: BlazeStoryPlayerChipsStyle,
    var firstTimeSlide: BlazeStoryPlayerFirstTimeSlideStyle,
    var displayMode: BlazePlayerDisplayMode,
    var backgroundColor: Int,
) : SerializedParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeStoryPlayerStyle> = creator()

        @JvmStatic
        fun base(): BlazeStoryPlayerStyle = BlazeStoryPlayerStyle(
            chips = BlazeStoryPlayerChipsStyle(
                live = BlazeStoryPlayerChipStyle(true, "LIVE", Color.WHITE, 0xFFE53935.toInt()),
                ad = BlazeStoryPlayerChipStyle(true, "AD", Color.BLACK, Color.WHITE),
            ),
            firstTimeSlide = BlazeStoryPlayerFirstTimeSlideStyle(isEnabled = true),
            displayMode = BlazePlayerDisplayMode.FIXED_RATIO_9_16,
            backgroundColor = Color.BLACK,
        )
    }
}
