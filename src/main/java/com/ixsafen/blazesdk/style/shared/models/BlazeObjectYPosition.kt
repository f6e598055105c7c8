/*
 * Vertical anchor choices, parcelled by name in BlazeObjectPositioning.
 */
package com.ixsafen.blazesdk.style.shared.models

enum class BlazeObjectYPosition {
    TOP_TO_TOP, TOP_TO_BOTTOM, CENTER_TO_TOP, CENTER_Y, CENTER_TO_BOTTOM, BOTTOM_TO_TOP, BOTTOM_TO_BOTTOM
}
