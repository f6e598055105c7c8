/*
 * Sorts raw match status strings into live, finished, not-started and cancelled groups, and gives
 * Compose labels for the cancelled group.
 */
package app.rugby

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Matching is exact and case-sensitive, so null or any unlisted string gives false.
 */
fun isLiveStatus(status: String?) = when (status) {
    "HalfTime", "FirstHalf", "SecondHalf", "ExtraFirstHalf",
    "ExtraHalfTime", "ExtraSecondHalf", "ShootOut",
    "FirstHalfStop", "SecondHalfStop", "FirstExtensionStop", "SecondExtensionStop",
    "Live" -> true

    else -> false
}

fun isFinishedStatus(status: String?) = when (status) {
    "FullTime", "PostMatch" -> true

    else -> false
}

fun isNotStartedStatus(status: String?) = when (status) {
    "PreMatch", "Scheduled" -> true

    else -> false
}

/**
 * Accepts both "PostPoned" and "Postponed"; getStatusText labels these same four values.
 */
fun isCancelledOrPostponed(status: String?) = when (status) {
    "Cancelled", "PostPoned", "Postponed", "Abandoned" -> true

    else -> false
}

/**
 * Can only be called from a composable; any status outside the cancelled group gets an empty
 * string.
 */
@Composable
fun getStatusText(type: String): String = when (type) {
    "Cancelled" -> stringResource(id = com.weldaria.maker.common.R.string.cancelled_match)
    "PostPoned", "Postponed" -> stringResource(id = com.weldaria.maker.common.R.string.postponed_match)
    "Abandoned" -> stringResource(id = com.weldaria.maker.common.R.string.abandoned_match)
    else -> ""
}
