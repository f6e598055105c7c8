/*
 * Holds fixed sample figures for a home-versus-away comparison: two maps from stat name to Float,
 * one per side, a colour pair, two smaller highlight maps and a second colour pair. Everything is
 * read-only and built once when the object is first accessed, and nothing here computes or updates
 * it. Both weight maps list the same keys in the same order, so a consumer can look up one key in
 * each and compare. In both pairs the first colour is blue and the second red.
 */
package app.headtohead

import androidx.compose.ui.graphics.Color
import app.navigation4.toHexString

object HeadToHeadStats {
    /**
     * Values mix counts (tries 10), percentages (possessionPercentage 60) and metre totals
     * (carryDistance 1747), so they share no common scale. Comparing home with away for one key,
     * such as tries 10 against 15, is consistent, but comparing different keys is not.
     */
    val homeWeights = mapOf(
        "wins" to 7.0f,
        "draws" to 1.0f,
        "tries" to 10.0f,
        "penaltyGoals" to 10.0f,
        "dropGoals" to 5.0f,
        "possessionPercentage" to 60.0f,
        "territoryPercentage" to 20.0f,
        "tacklesMade" to 24.0f,
        "successfulTacklesMade" to 8.0f,
        "scrums" to 10.0f,
        "successfulScrums" to 6.0f,
        "maul" to 3.0f,
        "successfulMaul" to 2.0f,
        "ruck" to 3.0f,
        "successfulRuck" to 2.0f,
        "yellowCards" to 2.0f,
        "totalRedCards" to 1.0f,
        "gamesPlayed" to 10.0f,
        "carries" to 43.0f,      // ball carries
        "carryDistance" to 1747.0f,  // total metres carried
        "defendersBeaten" to 32.0f,
        "offload" to 7.0f,
        "turnoversConceded" to 8.0f,
        "metresMade" to 302.0f,
        "cleanBreaks" to 17.0f,
        "totalPasses" to 154.0f,

        // Kicking stats
        "kicksInPlay" to 11.0f,
        "kickingMetres" to 1747.0f,
        "kickFromHand" to 39.0f,
        "kickSuccess" to 74.0f,
        "totalKicks" to 100.0f,

        // Tackle stats
        "tacklesMade" to 135.0f,
        "tacklesMisses" to 32.0f,
        "tacklesSuccess" to 76.0f,

        // Set-piece stats
        "turnoversWon" to 8.0f,
        "rucksWon" to 24.0f,
        "rucksSuccess" to 90.0f,
        "maulsWon" to 17.0f,
        "maulsSuccess" to 74.0f,
        "scrumsWon" to 34.0f,
        "scrumsSuccess" to 80.0f,
        "totalLineouts" to 17.0f,
        "lineoutsWon" to 1.0f,
        "setPiecesWon" to 17.0f,
        "penaltiesConceded" to 17.0f
    )

    /**
     * The share keys complement the home map: possessionPercentage 60 plus 40 is 100, and
     * territoryPercentage 20 plus 80 is 100.
     */
    val awayWeights = mapOf(
        "wins" to 3.0f,
        "draws" to 1.0f,
        "tries" to 15.0f,
        "penaltyGoals" to 15.0f,
        "dropGoals" to 3.0f,
        "possessionPercentage" to 40.0f,
        "territoryPercentage" to 80.0f,
        "tacklesMade" to 41.0f,
        "successfulTacklesMade" to 24.0f,
        "scrums" to 8.0f,
        "successfulScrums" to 6.0f,
        "maul" to 5.0f,
        "successfulMaul" to 2.0f,
        "ruck" to 5.0f,
        "successfulRuck" to 4.0f,
        "yellowCards" to 1.0f,
        "totalRedCards" to 2.0f,
        "gamesPlayed" to 10.0f,
        "carries" to 69.0f,      // ball carries
        "carryDistance" to 1312.0f,  // total metres carried
        "defendersBeaten" to 16.0f,
        "offload" to 11.0f,
        "turnoversConceded" to 5.0f,
        "metresMade" to 178.0f,
        "cleanBreaks" to 32.0f,
        "totalPasses" to 108.0f,

        // Kicking stats
        "kicksInPlay" to 9.0f,
        "kickingMetres" to 1312.0f,
        "kickFromHand" to 44.0f,
        "kickSuccess" to 43.0f,
        "totalKicks" to 90.0f,

        // Tackle stats
        "tacklesMade" to 94.0f,
        "tacklesMisses" to 36.0f,
        "tacklesSuccess" to 73.0f,

        // Set-piece stats
        "turnoversWon" to 3.0f,
        "rucksWon" to 23.0f,
        "rucksSuccess" to 83.0f,
        "maulsWon" to 13.0f,
        "maulsSuccess" to 63.0f,
        "scrumsWon" to 23.0f,
        "scrumsSuccess" to 56.0f,
        "totalLineouts" to 3.0f,
        "lineoutsWon" to 0.0f,
        "setPiecesWon" to 13.0f,
        "penaltiesConceded" to 3.0f
    )

    /**
     * Converted once at initialisation with toHexString from app.navigation4: first Color.Blue,
     * then Color.Red.
     */
    val teamColors = Pair(Color.Blue.toHexString(), Color.Red.toHexString())

    /**
     * Highlight keys are all lowercase, unlike the camelCase keys of the weight maps, so lookups
     * must use this exact spelling.
     */
    val homeHighlights = mapOf(
        "tries" to 7.0f,
        "tacklesmade" to 2.0f,
        "metresgained" to 2.0f
    )

    /**
     * Same three keys as homeHighlights. metresgained is 0.0f here against 2.0f at home, and
     * tacklesmade is 99.0f against 2.0f.
     */
    val awayHighlights = mapOf(
        "tries" to 4.0f,
        "tacklesmade" to 99.0f,
        "metresgained" to 0.0f
    )

    /**
     * A separate Pair holding the same blue-then-red values as teamColors; changing one leaves the
     * other as it is.
     */
    val highlightColors = Pair(Color.Blue.toHexString(), Color.Red.toHexString())
}
