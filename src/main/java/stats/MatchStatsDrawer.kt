/*
 * Draws a match statistics card comparing the two teams. MatchStatListDrawer shows the card, with
 * a title and a team header, only when both team lists are non-empty. It then calls
 * MatchStatDrawer, which takes the first stats entry of each side and emits one displayStat row
 * per metric, followed by a cards row. Values come from findStatValue, which falls back to null,
 * and findStatFloat, which falls back to 0, while passingAccuracy derives a percentage from two
 * keys. Each lookup scans a Map for a string key and catches any cast or conversion failure,
 * returning its fallback instead.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ads.AppColors
import app.match.Match
import app.stats.model.StatsMatch
import com.weldaria.maker.common.R
import java.math.RoundingMode
import java.text.DecimalFormat
import ui.theme.typography
import unnamed.ColorHelper

@Composable
fun MatchStatDrawer(
    statsMatch: StatsMatch,
    homeColor: Color? = null,
    awayColor: Color? = null,
    teamColor32: String? = null
) {
    // Element 0 is read without a size check, so both lists must be non-empty; MatchStatListDrawer
    // checks this before calling.
    val homeTeamStat = statsMatch.homeTeam[0].stats
    val awayTeamStat = statsMatch.awayTeam[0].stats
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // The boolean is true only here and in the passing accuracy row, the two percentage
        // metrics; every row passes awayColor before homeColor.
        displayStat(
            R.string.possession,
            findStatValue(
                homeTeamStat,
                "possessionPercentage"
            ),
            findStatValue(
                awayTeamStat,
                "possessionPercentage"
            ),
            true,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.shots,
            findStatValue(
                homeTeamStat,
                "totalScoringAtt"
            ),
            findStatValue(
                awayTeamStat,
                "totalScoringAtt"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.shots_target,
            findStatValue(
                homeTeamStat,
                "ontargetScoringAtt"
            ),
            findStatValue(
                awayTeamStat,
                "ontargetScoringAtt"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.total_passes,
            findStatValue(
                homeTeamStat,
                "totalPass"
            ),
            findStatValue(
                awayTeamStat,
                "totalPass"
            ),
            false,
            awayColor,
            homeColor
        )
        // Passing accuracy is computed from accuratePass and totalPass rather than read from a
        // single key.
        displayStat(
            R.string.passing_accuracy,
            passingAccuracy(
                homeTeamStat
            ),
            passingAccuracy(
                awayTeamStat
            ),
            true,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.corners,
            findStatValue(
                homeTeamStat,
                "wonCorners"
            ),
            findStatValue(
                awayTeamStat,
                "wonCorners"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.throw_ins,
            findStatValue(
                homeTeamStat,
                "totalThrows"
            ),
            findStatValue(
                awayTeamStat,
                "totalThrows"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.recoveries,
            findStatValue(
                homeTeamStat,
                "ballRecovery"
            ),
            findStatValue(
                awayTeamStat,
                "ballRecovery"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.saves,
            findStatValue(
                homeTeamStat,
                "saves"
            ),
            findStatValue(
                awayTeamStat,
                "saves"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.fouls,
            findStatValue(
                homeTeamStat,
                "fkFoulLost"
            ),
            findStatValue(
                awayTeamStat,
                "fkFoulLost"
            ),
            false,
            awayColor,
            homeColor
        )
        displayStat(
            R.string.offsides,
            findStatValue(
                homeTeamStat,
                "totalOffside"
            ),
            findStatValue(
                awayTeamStat,
                "totalOffside"
            ),
            false,
            awayColor,
            homeColor
        )
        // Card counts use findStatFloat, so a missing count arrives as 0 rather than null.
        ShowCardsStats(
            findStatFloat(
                homeTeamStat,
                "totalYelCard"
            ),
            findStatFloat(
                homeTeamStat,
                "totalRedCard"
            ),
            findStatFloat(
                awayTeamStat,
                "totalYelCard"
            ),
            findStatFloat(
                awayTeamStat,
                "totalRedCard"
            ),
        )
    }
}

/**
 * Returns the number stored under key s as a Float, or 0 when obj is not a Map, the key is absent
 * or the value cannot be read as a Number.
 */
fun findStatFloat(
    obj: Any?,
    s: String?
): Float {
    // r is never reassigned; it only serves as the value returned from the catch.
    var r = 0F
    return try {
        var r1 = 0F
        (obj as? Map<*, *>).run {
            if (this != null) {
                // The whole map is scanned with no early exit, so a match is found wherever it
                // sits in the iteration order.
                for (entry in entries) {
                    if (entry.key is String) {
                        if (entry.key == s) {
                            // A null or non-Number value makes the cast throw, and the catch then
                            // returns 0 for the whole lookup.
                            r1 = (entry.value as Number).toFloat()
                        }
                    }
                }
            }
            r1
        }
    } catch (e: Exception) {
        r
    }
}

/**
 * Uses the same scan as findStatFloat, but the fallback is null, so a missing or unreadable stat
 * can be told apart from a real zero.
 */
fun findStatValue(
    statsMatch: Any,
    s: String?
): Float? {
    return try {
        var r1: Float? = null
        (statsMatch as? Map<*, *>).run {
            if (this != null) {
                for (entry in entries) {
                    if (entry.key is String) {
                        if (entry.key == s) {
                            // The value is converted through Double before Float; for a Double
                            // input this is the same as a direct toFloat.
                            r1 = (entry.value as Number).toDouble().toFloat()
                        }
                    }
                }
            }
            r1
        }
    } catch (e: Exception) {
        // A failed cast of any matching value yields null, not a partial result.
        null
    }
}

/** The same lookups with the stats object as receiver, the form the season table uses. */
@JvmName("findStatValueOf")
fun Any.findStatValue(s: String?): Float? = findStatValue(this, s)

/**
 * With a nullable receiver, a null stats object gives 0 through the `as?` cast in findStatFloat.
 */
@JvmName("findStatFloatOf")
fun Any?.findStatFloat(s: String?): Float = findStatFloat(this, s)

// Formats to two decimals and maps Arabic-Indic digits and separators back to ASCII before parsing.
fun passingAccuracy(
    team: Any?,
): Float? {
    // Example: accuratePass 412 and totalPass 500 give 41200 / 500 = 82.4, which formats as "82.4"
    // and parses back to 82.4F.
    return try {
        var accuratePass = 0F
        var totalPass = 0F
        val map = team as? Map<*, *>
        map?.run {
            for (entry in entries) {
                if (entry.key is String) {
                    if (entry.key == "accuratePass") {
                        accuratePass = (entry.value as Number).toFloat()
                        // continue skips the totalPass comparison for an entry already matched as
                        // accuratePass.
                        continue
                    }
                    if (entry.key == "totalPass") {
                        totalPass = (entry.value as Number).toFloat()
                    }
                }
            }
        }
        // "#.##" keeps at most two fractional digits and drops trailing zeros; with HALF_UP, 2 of
        // 3 passes gives 66.666… → "66.67", and 80.0 formats as "80".
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.HALF_UP
        // DecimalFormat follows the default locale and can emit non-ASCII digits and separators,
        // while toFloat only parses ASCII digits with '.' as the decimal point, hence the
        // replacements that follow.
        val str = df.format((accuratePass * 100) / totalPass)
        var str1 = str.replace(
            "٠",
            "0",
            ignoreCase = false
        )
        str1 = str1.replace(
            "١",
            "1",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٢",
            "2",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٣",
            "3",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٤",
            "4",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٥",
            "5",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٦",
            "6",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٧",
            "7",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٨",
            "8",
            ignoreCase = false
        )
        str1 = str1.replace(
            "٩",
            "9",
            ignoreCase = false
        )
        // This is the Arabic decimal separator, which becomes '.' so the fraction survives
        // parsing.
        str1 = str1.replace(
            "٫",
            ".",
            ignoreCase = false
        )
        // Some locales use ',' as the decimal point; because "#.##" has no grouping, a comma can
        // only be the decimal separator here.
        str1.replace(
            ",",
            ".",
            ignoreCase = false
        ).toFloat()
    } catch (e: Exception) {
        // Any cast, division or parse failure makes the row's value null.
        null
    }
}

@Composable
fun MatchStatListDrawer(
    match: Match,
    statsMatch: StatsMatch,
    homeColor: Color? = null,
    awayColor: Color? = null
) {
    // This guard keeps MatchStatDrawer's [0] indexing in range; if either side is empty, nothing
    // is drawn.
    if (statsMatch.homeTeam.isNotEmpty() && statsMatch.awayTeam.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.cardBackground())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.match_stats),
                    modifier = Modifier.padding(
                        bottom = 8.dp
                    ),
                    color = ColorHelper.textColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.titleStyle
                )
                // The header comes from the Match, while the rows come from StatsMatch;
                // teamColor32 is not passed and keeps its null default.
                statHeader(match.homeTeam, match.awayTeam)
                MatchStatDrawer(
                    statsMatch,
                    homeColor = homeColor,
                    awayColor = awayColor
                )
            }
        }
    }
}
