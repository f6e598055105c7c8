package app.ui.gamedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.football.players.NameLength
import app.match.Match
import app.match.TeamMatch
import app.ui.components.customCard
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.LocalColors
import ui.theme.LocalTypography
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Shows the home and away scores as two colored cards spaced evenly in one row.
 */
@Composable
fun DisplayResultLivePostMatch(match: Match) {
    Column (
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ){
            // Home is placed first so it sits on the left. The `!!` throws if the active theme
            // leaves this color null.
            customCard(Modifier.padding(top = 10.dp), CardDefaults.cardColors(containerColor = getColors().homeScoreBackground!!), RoundedCornerShape(getObjectStyle().card.cornerRadius()), false,) {
                // The transparent background lets the card's container color show behind the
                // score.
                Text(match.homeScore.toString(), modifier = Modifier.background(Color.Transparent).padding(horizontal = 15.5.dp, vertical =  8.dp), color = LocalColors.current.scoreText!!, style = LocalTypography.current.scoreStyle)
            }
            customCard(Modifier.padding(top = 10.dp), CardDefaults.cardColors(containerColor = getColors().awayScoreBackground!!), RoundedCornerShape(getObjectStyle().card.cornerRadius()), false,) {
                Text(match.awayScore.toString(), modifier = Modifier.background(Color.Transparent).padding(horizontal = 15.5.dp, vertical =  8.dp), color = LocalColors.current.scoreText!!, style = LocalTypography.current.scoreStyle)
            }
        }
    }

}

/**
 * Header block for one team: a 56 dp shield above its name.
 */
@Composable
fun DisplayTeam(team: TeamMatch, competitionId : String, onTeamClick: (String, String) -> Unit){
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = getSpacings().headerPadding),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
    ) {
        // Taps are ignored when team.isClickable is false. Otherwise the callback gets the team id
        // first, then the competition id.
        loadGifImage(team.shieldUrl(), Modifier.size(56.dp).clickable(enabled = team.isClickable) {
            onTeamClick(team.id,competitionId)
                }, ContentScale.Fit, getPlaceholderShieldByTheme())
        // Falls back from the acronym to the short name
        Text(text = team.getNameFor(NameLength.ACRONYM).ifEmpty {
            // Names longer than two lines are cut with an ellipsis instead of growing the header.
            team.getNameFor(NameLength.SHORT).ifEmpty { "" }}, color = LocalColors.current.teamNameText!!, style = getTypography().teamNameStyle, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}
