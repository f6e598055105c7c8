package rugby.peltavio

/**
 * imageResource is a drawable id set only by DISCIPLINE's card stats. It is null everywhere else.
 */
data class RugbyTeamStatModel(
    val statKey: String,             // The key of the stat, example: tries
    val stringResource: Int,         // The id of the string resource
    val isPercentage: Boolean,       // If the stat is a percentage
    val secondStatKey: String? = null,   // Second key used by some percentage stats, example: totalKicks
    val imageResource: Int? = null
)
