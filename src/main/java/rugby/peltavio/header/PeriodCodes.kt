/*
 * Maps the period type names of the match data to string resources, with one map for each header
 * size. Both maps have the same thirteen keys, and any other name gets null from a lookup.
 */
package rugby.peltavio.header

import com.weldaria.maker.common.R

/**
 * The string resource of each match period type: labels for the detailed header, labelsCompact
 * for the compact one.
 */
object PeriodCodes {
    /**
     * Keys must match exactly, which is why both "PostPoned" and "Postponed" are listed. PreMatch
     * and Scheduled share the preview label.
     */
    val labels: Map<String, Int> = mapOf(
        "PreMatch" to R.string.preview,
        "Scheduled" to R.string.preview,
        "FirstHalf" to R.string.first_time_match,
        "HalfTime" to R.string.rugby_half_time_acronym,
        "SecondHalf" to R.string.second_time_match,
        "ShootOut" to R.string.rugby_penalty_shootout,
        "Live" to R.string.live,
        "FullTime" to R.string.final_match,
        "PostMatch" to R.string.final_match,
        "Cancelled" to R.string.cancelled_match,
        "PostPoned" to R.string.postponed_match,
        "Postponed" to R.string.postponed_match,
        "Abandoned" to R.string.abandoned_match
    )

    /**
     * Unlike labels, the three playing periods (FirstHalf, SecondHalf, ShootOut) collapse to the
     * live label, and Cancelled and Postponed use the state strings. HalfTime and Abandoned keep
     * the same resource as in labels.
     */
    val labelsCompact: Map<String, Int> = mapOf(
        "PreMatch" to R.string.preview,
        "Scheduled" to R.string.preview,
        "FirstHalf" to R.string.live,
        "HalfTime" to R.string.rugby_half_time_acronym,
        "SecondHalf" to R.string.live,
        "ShootOut" to R.string.live,
        "Live" to R.string.live,
        "FullTime" to R.string.final_match,
        "PostMatch" to R.string.final_match,
        "Cancelled" to R.string.cancelled_state,
        "PostPoned" to R.string.postponed_state,
        "Postponed" to R.string.postponed_state,
        "Abandoned" to R.string.abandoned_match
    )
}
