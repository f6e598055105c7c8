/*
 * Draws a home-versus-away comparison for one statistic: an optional title row, a row of formatted
 * values and a pair of proportional bars that meet at the centre. The function checks the two main
 * values first and returns without drawing anything if either fails StatsUtils.isFiniteFloat.
 * Secondary "left" values and their subtitles appear only when both of them pass the same check.
 * The larger value on each side gets the highlighted text style. Each bar's length is that side's
 * share of homeValue plus awayValue.
 */
package app.stats.cards

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.subtitleTextColor
import extensions.asColor
import formatting.formatNumber
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography
import app.ui.utils.StatsUtils

/**
 * The parameters are paired by side: home values are laid out in the left half and away values in
 * the right half. barColor holds the home colour string first and the away colour string second.
 */
@Composable
fun DisplayBarStat(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int?,
    @StringRes leftTitleRes: Int? = null,
    @StringRes rightTitleRes: Int? = null,
    homeValue: Float?,
    awayValue: Float?,
    homeLeftValue: Float? = null,
    awayLeftValue: Float? = null,
    unit: StatUnit = StatUnit.NONE,
    barColor: Pair<String, String>? = null
) {
    // An early return here means the composable emits no layout at all, not even the top spacer.
    // The !! on homeValue and awayValue further down depend on this guard having passed.
    if (!StatsUtils.isFiniteFloat(homeValue) || !StatsUtils.isFiniteFloat(awayValue)) return

    // The two secondary values are used as a pair. If either fails the check, both secondary texts
    // and both subtitles are dropped so the halves stay symmetric.
    val hasHomeLeftValue = StatsUtils.isFiniteFloat(homeLeftValue)
    val hasAwayLeftValue = StatsUtils.isFiniteFloat(awayLeftValue)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gap is placed above the title, so it separates this stat from whatever is drawn
        // before it.
        Spacer(modifier = Modifier.size(spacings().sectionGap))
        // The three-part header needs all three string resources. If only titleRes is set, the
        // else branch draws a plain centred title. If titleRes is null, no header is drawn.
        if (titleRes != null && leftTitleRes != null && rightTitleRes != null) {
            // The weights are 0.5, 1 and 0.5, so the subtitles take a quarter of the width each
            // and the title takes half. When the secondary values are missing, the title is the
            // only weighted child and fills the whole row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    if (hasHomeLeftValue && hasAwayLeftValue)
                        Text(
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxWidth(),
                            text = stringResource(leftTitleRes),
                            style = typography().statSubtitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            color = subtitleTextColor(),
                            textAlign = TextAlign.Start
                        )

                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        text = stringResource(titleRes),
                        style = typography().statTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = colors().statText.regular,
                        textAlign = TextAlign.Center
                    )

                    if (hasHomeLeftValue && hasAwayLeftValue)
                        Text(
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxWidth(),
                            text = stringResource(rightTitleRes),
                            style = typography().statSubtitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            color = subtitleTextColor(),
                            textAlign = TextAlign.End
                        )
                }
            )
        } else if (titleRes != null) {
            // This is the fallback header when a subtitle resource is missing. It uses the same
            // title style as the three-part header.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(titleRes),
                style = typography().statTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = colors().statText.regular,
                textAlign = TextAlign.Center,
            )
        }

        // The two halves have equal weight and are separated by itemGap. Within each half, the
        // secondary value sits at the outer edge and the main value sits next to the centre.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacings().rowPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        if (hasHomeLeftValue && hasAwayLeftValue)
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                text = homeLeftValue!!.formatNumber(),
                                style = if (homeLeftValue > awayLeftValue!!) typography().statValueHighlighted else typography().statValue,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                color = if (homeLeftValue > awayLeftValue) colors().statText.highlighted else colors().statText.regular,
                                textAlign = TextAlign.Start
                            )

                        Spacer(modifier = Modifier.width(10.dp))

                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            text = when (unit) {
                                // The unit only changes the text, not the bars or the highlight
                                // comparison. PERCENTAGE and SPEED append a suffix to the
                                // formatted value. Any other unit, including NONE, shows the bare
                                // number.
                                StatUnit.PERCENTAGE -> homeValue!!.formatNumber() + "%"
                                StatUnit.SPEED -> homeValue!!.formatNumber() + " km/h"
                                // DISTANCE divides by 1000 before formatting. For example, 10500
                                // is passed to formatNumber as 10.5 and shown with " km".
                                StatUnit.DISTANCE -> (homeValue!! / 1000).formatNumber() + " km"
                                else -> homeValue!!.formatNumber()
                            },
                            style = if (homeValue > awayValue!!) typography().statValueHighlighted else typography().statValue,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            color = if (homeValue > awayValue) colors().statText.highlighted else colors().statText.regular,
                            textAlign = TextAlign.End
                        )
                    }
                )

                Spacer(modifier = Modifier.width(spacings().itemGap))

                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            text = when (unit) {
                                // This mirrors the home branch. The highlight uses a strict
                                // greater-than, so when the values are equal, for example 50 and
                                // 50, both sides use the regular style and colour.
                                StatUnit.PERCENTAGE -> awayValue!!.formatNumber() + "%"
                                StatUnit.SPEED -> awayValue!!.formatNumber() + " km/h"
                                // The away distance is scaled by 1000 as well, so both sides show
                                // the same unit.
                                StatUnit.DISTANCE -> (awayValue!! / 1000).formatNumber() + " km"
                                else -> awayValue!!.formatNumber()
                            },
                            style = if (awayValue > homeValue!!) typography().statValueHighlighted else typography().statValue,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            color = if (awayValue > homeValue) colors().statText.highlighted else colors().statText.regular,
                            textAlign = TextAlign.Start
                        )

                        Spacer(modifier = Modifier.width(10.dp))

                        if (hasHomeLeftValue && hasAwayLeftValue)
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                text = awayLeftValue!!.formatNumber(),
                                style = if (awayLeftValue > homeLeftValue!!) typography().statValueHighlighted else typography().statValue,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                color = if (awayLeftValue > homeLeftValue) colors().statText.highlighted else colors().statText.regular,
                                textAlign = TextAlign.End
                            )
                    }
                )
            }
        )

        // Both bars grow from the centre: the home bar is pushed right by the away share, the away bar is followed by the home share.
        Row(
            modifier = Modifier.height(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(50))
                        .background(colors().statBar.track),
                ) {
                    // Modifier.weight rejects weights that are not positive, so a zero value is
                    // replaced by 0.01f. For example, with home 3 and away 1, this spacer gets
                    // 0.25 and the home bar gets 0.75, which pushes the bar against the centre
                    // gap. With home 0 and away 5, the spacer gets 1 and fills nearly the whole
                    // track.
                    Spacer(
                        modifier = Modifier.weight(
                            if (awayValue == 0f) 0.01f
                            else awayValue!! / (if (awayValue == 0f && homeValue == 0f) 0.01f else homeValue!! + awayValue)
                        )
                    )
                    // The weight is home divided by home plus away, so 3 and 1 give 0.75. A zero
                    // home value gets weight 0.01f and a transparent background, so no coloured
                    // sliver shows. The colour comes from the first string in barColor via
                    // asColor, or from the theme's home team colour when that yields null.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(
                                if (homeValue == 0f) 0.01f
                                else homeValue!! / (if (awayValue == 0f && homeValue == 0f) 0.01f else homeValue + awayValue!!)
                            )
                            .clip(RoundedCornerShape(50))
                            .background(
                                if (homeValue == 0f) Color.Transparent
                                else barColor?.first?.asColor() ?: colors().teams.home
                            )
                    )
                }

                Spacer(modifier = Modifier.width(spacings().itemGap))

                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(50))
                        .background(colors().statBar.track),
                ) {
                    // The away bar comes first in the right track, so it starts at the centre gap
                    // and grows outward. With home 3 and away 1, it takes 0.25 of the track. Its
                    // colour comes from the second string in barColor, or from the theme's away
                    // colour, and it is transparent when awayValue is 0.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(
                                if (awayValue == 0f) 0.01f
                                else awayValue!! / (if (awayValue == 0f && homeValue == 0f) 0.01f else homeValue!! + awayValue)
                            )
                            .clip(RoundedCornerShape(50))
                            .background(
                                if (awayValue == 0f) Color.Transparent
                                else barColor?.second?.asColor() ?: colors().teams.away
                            )
                    )
                    // This trailing spacer takes the home share and fills the rest of the right
                    // track. For example, it gets 0.75 when home is 3 and away is 1, or 0.01f when
                    // home is 0, which leaves the away bar almost full length.
                    Spacer(
                        modifier = Modifier.weight(
                            if (homeValue == 0f) 0.01f
                            else homeValue!! / (if (awayValue == 0f && homeValue == 0f) 0.01f else homeValue + awayValue!!)
                        )
                    )
                }
            }
        )
    }
}
