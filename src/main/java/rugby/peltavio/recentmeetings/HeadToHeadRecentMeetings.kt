/*
 * Draws a rugby head-to-head recent meetings module. It keeps at most five scored matches from the
 * given list and shows one row per match inside a common module container, with dividers between
 * rows. When nothing remains after filtering, it draws nothing and reports false through
 * showModule instead. Each row picks the team image and name from fallback chains on the team data
 * and formats the date from the match time.
 */
package rugby.peltavio.recentmeetings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.headtohead.HeadToHeadCommonModuleContainer
import app.ui.utils.StatsUtils.hasValue
import unnamed.NodeSetter
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import com.weldaria.maker.common.R
import mock.RugbyMatchDataMock
import ui.theme.LocalSpacings
import ui.theme.spacings

@Composable
fun HeadToHeadRecentMeetingsDrawer(
    modifier: Modifier = Modifier,
    rugbyMatchList: List<RugbyMatchDataMock>,
    showModule: (Boolean) -> Unit,
) {
    // take runs before filter, so only the first five entries are checked. With seven matches
    // where the second lacks a score, four rows are shown even though later entries have scores.
    val filteredMatches = rugbyMatchList.take(5).filter {
        it.homeScore != null && it.awayScore != null
    }
    if (filteredMatches.isNotEmpty()) {
        HeadToHeadCommonModuleContainer(
            modifier,
            stringResource(R.string.rugby_recent_meetings),
        ) {
            Spacer(modifier = Modifier.height(LocalSpacings.current.size60))
            filteredMatches.forEachIndexed { i, it ->
                if (it.homeScore != null && it.awayScore != null) {
                    // The team image prefers the resolved small wallpaper URL, then shield, then
                    // shieldUrl, and each fallback is used only when the earlier value is an empty
                    // string. The away side below follows the same chain.
                    val playerAShield = it.homeTeam.let { team ->
                        team.image.resolveImageUrl(WallpaperSize.SMALL).ifEmpty {
                            team.shield.ifEmpty {
                                team.shieldUrl
                            }
                        }
                    }
                    // The name falls back from name to shortName to nickname whenever the earlier
                    // value is an empty string, and the away side repeats this.
                    val playerAName = it.homeTeam.let { team ->
                        team.name.ifEmpty {
                            team.shortName.ifEmpty {
                                team.nickname
                            }
                        }
                    }
                    val competitionName = it.competition.name
                    val playerAPoints = it.homeScore.toString()
                    val playerBPoints = it.awayScore.toString()
                    val meetingDate = DateFormatter.formatIsoDateTime(it.time)

                    val playerBShield = it.awayTeam.let { team ->
                        team.image.resolveImageUrl(WallpaperSize.SMALL).ifEmpty {
                            team.shield.ifEmpty {
                                team.shieldUrl
                            }
                        }
                    }
                    val playerBName = it.awayTeam.let { team ->
                        team.name.ifEmpty {
                            team.shortName.ifEmpty {
                                team.nickname
                            }
                        }
                    }

                    // isDraw is true only when both scores are equal, so a 20-20 meeting sets
                    // showFinalResult while 21-20 does not.
                    val isDraw = it.homeScore == it.awayScore
                    // The pair is built only when hasValue accepts both drawn values, which is
                    // what makes the non-null assertions hold; otherwise null is passed.
                    val colorPair = if (hasValue(it.homeDrawn) && hasValue(it.awayDrawn)) {
                        it.homeDrawn!! to it.awayDrawn!!
                    } else {
                        null
                    }

                    RecentMeetingMatchItem(
                        leftImage = playerAShield,
                        leftText = playerAName,
                        middleTopText = competitionName,
                        middleCenterLeftText = playerAPoints,
                        middleCenterRightText = playerBPoints,
                        middleBottomText = meetingDate,
                        rightImage = playerBShield,
                        rightText = playerBName,
                        showFinalResult = isDraw,
                        finalResultPair = colorPair
                    )
                    // The divider goes after every row except the last, so three matches give two
                    // dividers.
                    if (i < filteredMatches.size - 1)
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = spacings.size30),
                            thickness = 1.dp,
                            color = NodeSetter.dividerColor()
                        )
                }

            }
        }
    }else{
        showModule(false)
    }
}
