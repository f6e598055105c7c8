package rugby.peltavio.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mapping2.DateFormatter
import app.rugby.RugbyMatch
import app.rugby.RugbyReferees
import app.rugby.isNotStartedStatus
import app.ui.components.genericChip
import app.ui.utils.IconUtils
import kotlinx.coroutines.delay
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import up.AppColors

object MatchHeaderDrawer {
    @Composable
    fun showMiddleContent(
        match: RugbyMatch,
        countdownEnabled: Boolean,
        modifier: Modifier = Modifier,
        onTeamClick: (teamId: String, competitionId: String) -> Unit,
    ) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Weights 1 : 0.8 : 1 give the middle column 0.8/2.8, about 29% of the row. A missing team
      // still keeps its box's width.
      Box(modifier = Modifier.weight(1f)) {
        match.homeTeam?.let {
          DisplayTeam(it, match.competition?.id ?: "", onTeamClick)
        }
      }
      Column(
        modifier = Modifier.weight(0.8f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
      ) {
        DisplayTimeResultMatch(match)

        // The chip is shown only for a non-null, non-empty halftime score.
        match.halftimeScore?.takeIf { it.isNotEmpty() }?.let { score ->
          val scoreChipLabel = "HT: $score"
          genericChip(
            onClick = {},
            label = scoreChipLabel,
            backgroundColor = AppColors.detailMatchColors.scoreBgColor!!,
            textColor = AppColors.detailMatchColors.scoreTextColor!!,
            textStyle = getTypography().p,
            horizontalPadding = getSpacings().a,
            verticalPadding = getSpacings().a,
            isSelected = false
          )
        }

        val periodStatus = match.period?.type ?: ""
        if (isNotStartedStatus(periodStatus)) {
          // Remembered without keys, so this initial parse runs only once per composition entry.
          var remaining by remember { mutableStateOf(DateFormatter.parseDuration(match.time)) }

          // Le décompte n'est rafraîchi chaque seconde que si countdownEnabled est faux
          if (!countdownEnabled) {
            // Keyed on Unit, so the loop starts once when this branch enters composition and is
            // not restarted by recomposition. It is cancelled when the branch leaves composition,
            // for example when the status changes or countdownEnabled becomes true.
            LaunchedEffect(Unit) {
              // The first tick waits a second because remaining already holds the value parsed at
              // first composition.
              delay(1000L)
              while (true) {
                // Prefers match.time and falls back to match.date. If both are empty, remaining
                // becomes null and no countdown is drawn.
                remaining =
                  match.time.takeIf { timeStr -> timeStr.isNotEmpty() }
                    ?.let { timeStr -> DateFormatter.parseDuration(timeStr) }
                    ?: match.date.takeIf { dateStr -> dateStr.isNotEmpty() }
                      ?.let { dateStr ->
                        DateFormatter.parseDuration(dateStr)
                      }
                delay(1000L)
              }
            }
          }

          remaining?.let { dur ->
            if (dur.isNegative) { // cache le countdown s'il est passé
            } else {
              // Splits the duration into fields, e.g. 1 day 2 h 3 min 4 s gives "01", "02", "03",
              // "04". Days above 99 keep all digits because padStart never truncates.
              val days = dur.toDays()
              val hours = dur.minusDays(days).toHours()
              val minutes = dur.minusDays(days).minusHours(hours).toMinutes()
              val seconds = dur.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds

              val d = "$days".padStart(2, '0')
              val h = "$hours".padStart(2, '0')
              val m = "$minutes".padStart(2, '0')
              val s = "$seconds".padStart(2, '0')

              showCountDown(d, h, m, s)
            }
          }
        }// sinon on ne montre pas de countdown si le match est en cours ou terminé
      }
      Box(modifier = Modifier.weight(1f)) {
        match.awayTeam?.let {
          DisplayTeam(it, match.competition?.id ?: "", onTeamClick)
        }
      }
    }
  }

  @Composable
  fun showReferee(referees: RugbyReferees?) {
    // Shows "-" when referees, referee or name is null.
    val mainRefereeAbbr = referees?.referee?.name ?: "-"


    // Affichage dans une ligne Row
    Row(
      modifier = Modifier
        .padding(top = getSpacings().b)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {

      val iconName = IconUtils.getIconResourceId("whistle", getObjectStyle().d)
      Icon(
        painter = painterResource(iconName),
        contentDescription = "Whistle",
        modifier = Modifier
          .size(18.dp)
          .padding(end = getSpacings().a),
        tint = AppColors.detailMatchColors.refereeIconColor!!
      )
      // Texte avec le nom de l'arbitre
      Text(
        text = mainRefereeAbbr,
        color = AppColors.detailMatchColors.refereeTextColor!!,
        style = getTypography().o
      )
    }
  }

}
