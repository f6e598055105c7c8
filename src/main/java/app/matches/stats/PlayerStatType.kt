/*
 * Maps each player statistic to the string value sent or matched for it, such as CLEANSHEETS to
 * cleanSheets.
 */
package app.matches.stats

enum class PlayerStatType(val type: String) {
    GOALS("goals"),
    ASSISTS("assists"),
    CLEANSHEETS("cleanSheets"),
    PASSES("passes"),
    TIME_PLAYED("timePlayer"),
    SHOTS("shots"),
    WINS("wins"),
    LOSSES("losses"),
    BALL_POSSESSION("ballPossession")
}
