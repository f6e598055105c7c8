package rugby.peltavio.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.rugby.RugbyMatch
import app.rugby.RugbyTeamMatch
import app.rugby.TeamNameLength
import app.rugby.getStatusText
import app.rugby.isCancelledOrPostponed
import app.rugby.isFinishedStatus
import app.rugby.isLiveStatus
import app.rugby.isNotStartedStatus
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import up.ColorLocals
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

object MatchHeaderDrawer {

    @Composable
    fun DisplayTeam(team: RugbyTeamMatch, competitionId: String, onTeamClick: (String, String) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = getSpacings().top), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Uses the small-size image URL. Falls back to the team's shield when that resolves to
            // empty.
            val shieldUrl = team.image.resolveImageUrl(WallpaperSize.SMALL).ifEmpty { team.shield }
            val placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()

            ImageLoaderUtils.loadGifImage(
                url = shieldUrl,
                modifier = Modifier.size(56.dp)
                    .clickable(team.isClickable) { onTeamClick(team.id, competitionId) },
                contentScale = ContentScale.Fit,
                placeholder = placeholder
            )
            // Prefers the acronym and falls back to the short name. If both are empty, the label
            // is empty.
            val showName = team.nameFor(TeamNameLength.ACRONYM).ifEmpty { team.nameFor(TeamNameLength.SHORT).takeIf { it.isNotEmpty() } ?: "" }
            // teamTextColor must be set in LocalColors, since a null value throws here.
            Text(text = showName, color = ColorLocals.LocalColors.current.teamTextColor!!, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2, style = getTypography().text10bUppercase)
        }
    }

    @Composable
    fun DisplayTimePreviewMatch(match: RugbyMatch) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            CustomCard.customCard(
                Modifier.padding(top = 10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = ColorLocals.LocalColors.current.scoreBgColor!!
                ), shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.radius()),
                false
            ) {
                // An empty time shows the dash placeholder. A time that fails to parse shows empty
                // text instead.
                val displayTime = if (match.time.isNotEmpty()) {
                    val date = DateFormatter.parseUtcDate(match.time)
                    date?.let { DateFormatter.formatTime(it) } ?: ""
                } else "- - : - -"
                Text(text = displayTime, Modifier.background(Color.Transparent).padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = ColorLocals.LocalColors.current.scoreTextColor!!, style = AppTheme.LocalTypography.current.title40)
            }
        }
    }

    @Composable
    fun DisplayTimeResultMatch(match: RugbyMatch) {
        // A missing period is treated as an empty type, so the status checks below never see null.
        val periodType = match.period?.type ?: ""
        when {
            periodType.isNotStartedStatus() -> DisplayTimePreviewMatch(match)
            periodType.isCancelledOrPostponed() -> {
                Box(Modifier.padding(top = getSpacings().sectionTop)) {
                    displayErrorMatchWithBackground(
                        getStatusText(match.period?.type ?: ""),
                        getColors().errorColors().background()
                    )
                }
            }

            periodType.isLiveStatus() -> displayResultLivePostMatch(match)
            // The order of checks decides what is drawn. A period type that matches none of the
            // not-started, cancelled-or-postponed or live checks, and is not finished, draws
            // nothing. Finished periods reach else and share the live result view.
            !periodType.isFinishedStatus() -> {}
            else ->  displayResultLivePostMatch(match)

        }
    }
}
