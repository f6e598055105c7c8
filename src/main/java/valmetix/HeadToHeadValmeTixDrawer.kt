/*
 * Renders a head-to-head trend module listing recent finished matches for whichever of two teams
 * the user picks. A remembered state holds the chosen team, and the selector's click writes to it.
 * That write recomposes the drawer, which swaps the built-in match list that feeds the rows.
 * Matches are capped at five and kept only when both scores are present; if none remain, the
 * caller gets showModule(false) and nothing is drawn. Each row reformats the date, picks image and
 * name fallbacks, flags level scores, and passes the drawn pair only when both values pass a
 * finiteness check.
 */
package valmetix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.headtohead.HeadToHeadCommonModuleContainer
import app.navigation4.resolveImageUrl
import app.teamselector.TeamSelector
import app.teamselector.TeamSelectorValue
import app.ui.utils.StatsUtils.isFiniteFloat
import com.weldaria.maker.common.R
import mock.RugbyMatchDataMock
import mock.RugbyTeamMatchDataMock
import ui.theme.getSpacings
import unnamed.NodeSetter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the trend module; showModule is called only to report that there is nothing to show.
 */
@Composable
fun HeadToHeadValmeTixDrawer(
    modifier: Modifier = Modifier,
    playerId: String? = null,
    showModule: (Boolean) -> Unit
) {
    // Definir os dois times envolvidos
    RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory()
    // The option values do two jobs: they feed the selector, and they decide which match list is
    // used through an equality check against the remembered selection.
    val team1Option = TeamSelectorValue(
        "https://upload.wikimedia.org/wikipedia/en/3/38/Old_Glory_DC_logo.svg",
        "Old Glory DC"
    )

    RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds()
    // Second selector option; choosing it routes the match list to the else branch below.
    val team2Option = TeamSelectorValue(
        "https://upload.wikimedia.org/wikipedia/en/f/f7/Chicago_hounds_logo.png",
        "Chicago Hounds"
    )

    // Estado para controlar o time selecionado
    val selectedTeam = remember { mutableStateOf(team1Option) }

    // Exemplo de jogos finalizados de cada time
    // Escolhe a lista de jogos conforme o time selecionado
    val matches = if (selectedTeam.value == team1Option) {
        // The first team's list has six entries, so take(5) keeps the first five and drops the
        // last.
        listOf(
            // Partidas finalizadas (já com placar)
            RugbyMatchDataMock.MatchSamples.sample(),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleMiamiSharks(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                homeScore = 20,
                awayScore = 40,
                homeDrawn = null,
                awayDrawn = 1.0f,
                date = "2024-06-11"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleAnthemCarolina(),
                homeScore = 40,
                awayScore = 60,
                homeDrawn = 2.0f,
                awayDrawn = null,
                date = "2024-05-04"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleNewOrleansGold(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                homeScore = 60,
                awayScore = 80,
                homeDrawn = null,
                awayDrawn = null,
                date = "2024-02-11"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleRugbyFcLa(),
                homeScore = 90,
                awayScore = 90,
                homeDrawn = 1.0f,
                awayDrawn = 3.0f,
                date = "2024-01-23"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleSeattleSeawolves(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                homeScore = 90,
                awayScore = 10,
                homeDrawn = 3.0f,
                awayDrawn = 2.0f,
                date = "2024-01-02"
            )
        )
    } else {
        // The second team's list has exactly five entries, so take(5) keeps all of them.
        listOf(
            // Partidas finalizadas (já com placar)
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleSeattleSeawolves(),
                homeScore = 40,
                awayScore = 60,
                homeDrawn = 2.0f,
                awayDrawn = null,
                date = "2024-06-05"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleRugbyFcLa(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                homeScore = 20,
                awayScore = 40,
                homeDrawn = null,
                awayDrawn = 1.0f,
                date = "2024-05-01"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleNewOrleansGold(),
                homeScore = 90,
                awayScore = 90,
                homeDrawn = 1.0f,
                awayDrawn = 3.0f,
                date = "2024-02-02"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleAnthemCarolina(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                homeScore = 60,
                awayScore = 80,
                homeDrawn = null,
                awayDrawn = null,
                date = "2024-01-20"
            ),
            RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleMiamiSharks(),
                homeScore = 90,
                awayScore = 10,
                homeDrawn = 3.0f,
                awayDrawn = 2.0f,
                date = "2024-01-01"
            )
        )
    }

    // Use apenas os últimos 5 jogos
    val lastMatches = matches.take(5).filter { it.homeScore != null && it.awayScore != null }

    // Se não houver jogos finalizados, não renderiza
    if (lastMatches.isEmpty()) {
        // Reached when none of the first five entries has both scores. Because take runs before
        // filter, entries past the fifth are never used to fill gaps left by matches without a
        // score.
        showModule(false)
        // Returning before the container also hides the team selector, so the user cannot switch
        // teams from this state.
        return
    }

    // The caller's modifier goes to the outer container, while each row below uses its own
    // full-width modifier.
    HeadToHeadCommonModuleContainer(
        modifier = modifier,
        title = stringResource(R.string.rugby_team_trend)
    ) {
        // Separates the title from the selector.
        Spacer(Modifier.height(getSpacings().sectionSpacing))

        // Seletor de time
        TeamSelector(
            playerValue = team1Option,
            rivalValue = team2Option,
            selectedValue = selectedTeam.value,
            onClick = { selectedTeam.value = it }
        )

        Spacer(Modifier.height(getSpacings().sectionSpacing))

        // The index is kept only to decide where dividers go.
        lastMatches.forEachIndexed { index, match ->
            val date = try {
                // Input pattern is year-month-day with a four-digit year; output is day/month with
                // the year cut to two digits. The default locale is used for both.
                val oldFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val newFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                val dateObj = oldFormat.parse(match.date)
                // A string that does not parse shows as an empty date instead of stopping the
                // list: parse either returns null or throws, and the catch turns a throw into an
                // empty string.
                if (dateObj != null) newFormat.format(dateObj) else ""
            } catch (e: Exception) {
                ""
            }

            // teamId is fixed to "1" for every row. showFinalResult is true only when the scores
            // are equal; for example, a 90–90 entry sets it while 20–40 does not.
            ValmeTixItem(
                modifier = Modifier.fillMaxWidth(),
                date = date,
                leftImage = match.homeTeam.image.resolveImageUrl(WallpaperSize.SMALL)
                    .ifEmpty { match.homeTeam.shield.ifEmpty { match.homeTeam.shieldUrl } },
                leftText = match.homeTeam.displayName.ifEmpty {
                    // The name falls back in order: displayName, then shortName, then name, taking
                    // the first non-empty one.
                    match.homeTeam.shortName.ifEmpty { match.homeTeam.name }
                },
                homeScore = match.homeScore?.toString() ?: "",
                awayScore = match.awayScore?.toString() ?: "",
                rightImage = match.awayTeam.image.resolveImageUrl(WallpaperSize.SMALL)
                    .ifEmpty { match.awayTeam.shield.ifEmpty { match.awayTeam.shieldUrl } },
                rightText = match.awayTeam.displayName.ifEmpty {
                    // The away side uses the same fallback order as the home side. Its image
                    // likewise tries the resolved small image, then shield, then shieldUrl.
                    match.awayTeam.shortName.ifEmpty { match.awayTeam.name }
                },
                homeTeamId = match.homeTeam.id,
                teamId = "1",
                showFinalResult = match.homeScore == match.awayScore,
                alignment = if (isFiniteFloat(match.homeDrawn) && isFiniteFloat(match.awayDrawn)) {
                    // The pair carries the home value first and the away value second. For
                    // example, drawn values of 1.0 and 3.0 give the pair (1.0, 3.0); otherwise
                    // alignment is null.
                    Pair(match.homeDrawn!!, match.awayDrawn!!)
                } else null
            )

            // Dividers go only between rows, so five rows get four dividers.
            if (index < lastMatches.lastIndex) {
                // The divider is 1.dp thick, with vertical padding from the theme spacings and its
                // color from NodeSetter.dividerColor().
                HorizontalDivider(Modifier.padding(vertical = getSpacings().dividerSpacing), 1.dp, NodeSetter.dividerColor())
            }
        }
    }
}
