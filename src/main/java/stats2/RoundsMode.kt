package stats2

/**
 * How a competition edition's rounds are laid out, as the teams comparator reads them from the
 * skeleton: one league table, one cup round, several cup rounds, or table and cup rounds mixed.
 */
enum class RoundsMode {
    TABLE_ONLY,
    ONE_CUP_ROUND,
    SEVERAL_CUP_ROUNDS,
    SEVERAL_MIX_ROUNDS
}
