/*
 * Horizontal anchor choices, parcelled by name in BlazeObjectPositioning.
 */
package com.ixsafen.blazesdk.style.shared.models

enum class BlazeObjectXPosition {
    START_TO_START, START_TO_END, CENTER_TO_START, CENTER_X, CENTER_TO_END, END_TO_START, END_TO_END
}
