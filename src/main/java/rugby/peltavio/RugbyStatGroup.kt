/*
 * Groups rugby team statistics into fixed display sections, where each constant holds an ordered
 * list of RugbyTeamStatModel entries pairing a stat key with a label string resource and a
 * percentage flag. Callers read a section's entries through getStatNameList, in the order they are
 * written here. Success-rate percentages name a second stat key as the fourth argument. The
 * discipline entries add a drawable for a card image.
 */
package rugby.peltavio

import com.weldaria.maker.common.R

/**
 * The list is set when each constant is created and is the only per-constant state.
 */
enum class RugbyStatGroup(private val statNameList: List<RugbyTeamStatModel>) {

    /**
     * Scoring stats; every entry here is a plain count, so none is flagged as a percentage.
     */
    TOP_STATS(
        statNameList = listOf(
            RugbyTeamStatModel("tries", R.string.rugby_tries, false),
            RugbyTeamStatModel("conversions", R.string.rugby_conversions, false),
            RugbyTeamStatModel("penaltyGoals", R.string.rugby_penalty_goals, false),
            RugbyTeamStatModel("penaltyTry", R.string.rugby_penalty_try, false),
            RugbyTeamStatModel("dropGoals", R.string.rugby_drop_goals, false),
        )
    ),

    /**
     * Both entries are percentages without a second key, unlike the success rates further down.
     */
    POSSESSION_AND_TERRITORY(
        statNameList = listOf(
            RugbyTeamStatModel("possessionPercentage", R.string.possession, true),
            RugbyTeamStatModel("territoryPercentage", R.string.rugby_territory, true),
        )
    ),

    ATTACK(
        statNameList = listOf(
            RugbyTeamStatModel("carries", R.string.rugby_carries, false),
            RugbyTeamStatModel("carryDistance", R.string.rugby_carry_distance, false),
            RugbyTeamStatModel("defendersBeaten", R.string.rugby_defenders_beaten, false),
            RugbyTeamStatModel("offload", R.string.rugby_offload, false),
            RugbyTeamStatModel("turnoversConceded", R.string.rugby_turnovers_conceded, false),
            RugbyTeamStatModel("metresMade", R.string.rugby_metres_made, false),
            RugbyTeamStatModel("cleanBreaks", R.string.rugby_clean_breaks, false),
            RugbyTeamStatModel("totalPasses", R.string.total_passes, false),
        )
    ),

    /**
     * kickSuccess is the only percentage in this group and carries totalKicks as its second key.
     */
    KICKING(
        statNameList = listOf(
            RugbyTeamStatModel("kicksInPlay", R.string.rugby_kicks_in_play, false),
            RugbyTeamStatModel("kickingMetres", R.string.rugby_kicking_metres, false),
            RugbyTeamStatModel("kickFromHand", R.string.rugby_kicks_from_hand, false),
            RugbyTeamStatModel("kickSuccess", R.string.rugby_kick_success_percent, true, "totalKicks"),
        )
    ),

    DEFENSE(
        statNameList = listOf(
            RugbyTeamStatModel("tacklesMade", R.string.rugby_tackles_made, false),
            RugbyTeamStatModel("tacklesMisses", R.string.rugby_tackles_missed, false),
            RugbyTeamStatModel("tacklesSuccess", R.string.rugby_tackles_success_percent, true, "totalTackles"),
            RugbyTeamStatModel("turnoversWon", R.string.rugby_turnovers_won, false),
        )
    ),

    /**
     * Each success percentage here is followed by or paired with its own total key, e.g.
     * rucksSuccess with totalRucks.
     */
    BREAKDOWN(
        statNameList = listOf(
            RugbyTeamStatModel("rucksWon", R.string.rugby_rucks_won, false),
            RugbyTeamStatModel("rucksSuccess", R.string.rugby_rucks_success_percent, true, "totalRucks"),
            RugbyTeamStatModel("maulsWon", R.string.rugby_mauls_won, false),
            RugbyTeamStatModel("maulsSuccess", R.string.rugby_mauls_success_percent, true, "totalMauls"),
        )
    ),

    SET_PIECE(
        statNameList = listOf(
            RugbyTeamStatModel("scrumsWon", R.string.rugby_scrums_won, false),
            RugbyTeamStatModel("scrumsSuccess", R.string.rugby_scrums_success_percent, true, "totalScrums"),
            RugbyTeamStatModel("totalLineouts", R.string.rugby_total_lineouts, false),
            RugbyTeamStatModel("lineoutsWon", R.string.rugby_lineouts_won, false),
            RugbyTeamStatModel("setPiecesWon", R.string.rugby_set_pieces_won, false),
        )
    ),

    /**
     * Card entries pass imageResource by name, so secondStatKey keeps its null default.
     */
    DISCIPLINE(
        statNameList = listOf(
            RugbyTeamStatModel("penaltiesConceded", R.string.rugby_penalties_conceded, false),
            RugbyTeamStatModel("yellowCards", R.string.rugby_yellow_card, false, imageResource = R.drawable.yellow_card),
            RugbyTeamStatModel("totalRedCards", R.string.red_cards, false, imageResource = R.drawable.red_card),
        )
    )
    /**
     * The semicolon closes the constant list and is required because a member function follows.
     */
    ;

    /**
     * Returns the list instance held by the constant.
     */
    fun getStatNameList(): List<RugbyTeamStatModel> {
        return statNameList
    }
}
