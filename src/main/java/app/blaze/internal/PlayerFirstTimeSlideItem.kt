package app.blaze.internal

import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideTextStyle

/**
 * Holds models for one first-time slide.
 */
private data class PlayerFirstTimeSlideItem(
    val header: BlazeFirstTimeSlideTextStyle,
    val description: BlazeFirstTimeSlideTextStyle,
    val icon: Int,
)
