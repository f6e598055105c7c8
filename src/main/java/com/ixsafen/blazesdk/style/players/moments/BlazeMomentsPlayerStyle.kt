package com.ixsafen.blazesdk.style.players.moments

import android.graphics.Color
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.ixsafen.blazesdk.style.players.SerializedParcelable
import java.io.Serializable

/** The moment's call-to-action button and where it stands against the buttons box. */
data class BlazeMomentsPlayerCtaStyle(
    var ctaPositioning: BlazeCTAPositioning,
    var horizontalAlignment: BlazeCTAHorizontalAlignment,
    var textColor: Int,
    var backgroundColor: Int,
) : Serializable {
    enum class BlazeCTAPositioning { CTA_NEXT_TO_BOTTOM_BUTTONS_BOX, CTA_BELLOW_BOTTOM_BUTTONS_BOX }
    enum class BlazeCTAHorizontalAlignment { START, CENTER, END, FULL_AVAILABLE_WIDTH }
}

/** The guide shown the first time a user opens the moments player. */
data class BlazeMomentsPlayerFirstTimeSlideStyle(
    var enabled: Boolean,
) : Serializable

/** A button of the moments player (exit, like, share, mute); an exit button may stay over ads. */
data class BlazeMomentsPlayerButtonStyle(
    var isVisible: Boolean,
    var isVisibleForAds: Boolean,
    var color: Int,
) : Serializable

data class BlazeMomentsPlayerButtonsStyle(
    var exit: BlazeMomentsPlayerButtonStyle,
    var like: BlazeMomentsPlayerButtonStyle,
    var share: BlazeMomentsPlayerButtonStyle,
    var mute: BlazeMomentsPlayerButtonStyle,
) : Serializable

/** How the moments player looks: its CTA, buttons, first-time guide and how moments fill the screen. */
data class BlazeMomentsPlayerStyle(
    var cta: BlazeMomentsPlayerCtaStyle,
    var buttons: BlazeMomentsPlayerButtonsStyle,
    var firstTimeSlide: BlazeMomentsPlayerFirstTimeSlideStyle,
    var displayMode: BlazePlayerDisplayMode,
    var backgroundColor: Int,
) : SerializedParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeMomentsPlayerStyle> = creator()

        @JvmStatic
        fun base(): BlazeMomentsPlayerStyle {
            val button = BlazeMomentsPlayerButtonStyle(isVisible = true, isVisibleForAds = false, color = Color.WHITE)
            return BlazeMomentsPlayerStyle(
                cta = BlazeMomentsPlayerCtaStyle(
                    BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX,
                    BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.FULL_AVAILABLE_WIDTH,
                    Color.BLACK, Color.WHITE,
                ),
                buttons = BlazeMomentsPlayerButtonsStyle(
                    exit = button.copy(isVisibleForAds = true), like = button, share = button, mute = button,
                ),
                firstTimeSlide = BlazeMomentsPlayerFirstTimeSlideStyle(enabled = true),
                displayMode = BlazePlayerDisplayMode.FIXED_RATIO_9_16,
                backgroundColor = Color.BLACK,
            )
        }
    }
}
