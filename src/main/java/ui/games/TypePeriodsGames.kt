/*
 * Sorts a match period string into suspended, in-play, finished or upcoming groups, and gives
 * suspended periods a localized label. Every check is an exact, case-sensitive comparison. A
 * period in no list gets false from every check and an empty label. The receiver forms call the
 * parameter forms, and JvmName keeps the two forms from clashing in JVM signatures.
 */
package ui.games

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R

/**
 * This must run in composition because stringResource reads the current resources.
 */
@Composable
fun getTextTypeGamesByPeriod(type: String): String {
    // The labelled cases match isSuspendedType exactly, and both spellings of postponed share one
    // string.
    return when (type) {
        "Cancelled" -> {
            stringResource(
                R.string.cancelled_match
            )
        }

        "PostPoned", "Postponed" -> {
            stringResource(
                R.string.postponed_match
            )
        }

        "Abandoned" -> {
            stringResource(
                R.string.abandoned_match
            )
        }

        else -> {
            ""
        }
    }
}

fun isSuspendedType(type: String) =
    type == "Cancelled" ||
            type == "PostPoned" ||
            type == "Postponed" ||
            type == "Abandoned"

/**
 * Half-time and extra half-time breaks count as in play, as does "Live".
 */
fun isInPlayType(type: String) =
    type == "ExtraFirstHalf" ||
            type == "SecondHalf" ||
            type == "FirstExtensionStop" ||
            type == "ExtraSecondHalf" ||
            type == "FirstHalfStop" ||
            type == "SecondExtensionStop" ||
            type == "SecondHalfStop" ||
            type == "ShootOut" ||
            type == "Live" ||
            type == "HalfTime" ||
            type == "ExtraHalfTime" ||
            type == "FirstHalf"


fun isFinishedType(type: String) = type == "FullTime" || type == "PostMatch"
/**
 * "PreMatch" counts as upcoming, not in play.
 */
fun isUpcomingType(type: String) = type == "PreMatch" || type == "Scheduled"

// The same checks with the period type as receiver, the form some callers use.
@JvmName("isSuspendedTypeOf") fun String.isSuspendedType() = isSuspendedType(this)
@JvmName("isInPlayTypeOf") fun String.isInPlayType() = isInPlayType(this)
@JvmName("isFinishedTypeOf") fun String.isFinishedType() = isFinishedType(this)
@JvmName("isUpcomingTypeOf") fun String.isUpcomingType() = isUpcomingType(this)

/**
 * This form is Composable as well, because it reaches stringResource.
 */
@Composable
@JvmName("getTextTypeGamesByPeriodOf")
fun String.getTextTypeGamesByPeriod(): String = getTextTypeGamesByPeriod(this)
