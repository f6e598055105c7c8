package comparator.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.football.players.Player2
import app.football.players.Position
import app.football.players.Team
import app.football.players.TeamEdition
import coil.compose.AsyncImage
import ui.theme.AppTheme

/** The text colours of the comparator's selection sheet: its title, its search field's text and hint. */
object TextColorProvider {
    @Composable
    fun textColor(): Color = AppTheme.colors.text.primary

    @Composable
    fun fieldTextColor(): Color = AppTheme.colors.text.primary

    @Composable
    fun hintColor(): Color = AppTheme.colors.text.muted
}

/** The rows of the comparator's selection sheet. */
object ComposeLayoutHelper {
    /** A row is selected when its id is one of the ids the selection holds ("team" or "player,team"). */
    fun isSelected(id: String, selection: String): Boolean = selection.split(",").contains(id)

    /** One team or player row: its image, name and detail; a tap hands on its name. */
    @Composable
    fun teamUIListItem(
        imageUrl: String,
        nameItem: String,
        information: String,
        tintColor: Color,
        borderColor: Color,
        isSelected: Boolean,
        backgroundColor: Color,
        selectedColor: Color,
        onClick: (String) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isSelected) selectedColor else backgroundColor)
                .border(BorderStroke(if (isSelected) 2.dp else 0.dp, if (isSelected) borderColor else Color.Transparent))
                .clickable { onClick(nameItem) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = nameItem,
                modifier = Modifier.size(40.dp).clip(CircleShape).background(tintColor),
            )
            Column {
                Text(nameItem, color = borderColor)
                if (information.isNotEmpty()) Text(information, color = borderColor)
            }
        }
    }
}

/** The model names the sheet reads: ids, images and names of teams, players, editions and positions. */
internal val Team.idTeam: String get() = id
internal val Team.team: String get() = shieldUrl ?: ""
internal val Player2.idPlayer: String get() = id
internal val Player2.idTeam: String get() = team?.id ?: ""
internal val Player2.thumb: String get() = imageMainUrl
internal val TeamEdition.idTeam: String get() = team.id
internal val TeamEdition.name: String get() = team.name
internal val Position.positionName: String get() = name
