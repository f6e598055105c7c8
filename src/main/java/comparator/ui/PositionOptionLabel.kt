package comparator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.football.players.Position
import ui.theme.getColors
import ui.theme.getTypography

@Composable
fun PositionOptionLabel(position: Position) {
    // Falls back to the short name, then the singular name, when a name is empty
    val text = position.name.ifEmpty {
        position.shortName.ifEmpty {
            position.singularName
        }
    }
    val style = getTypography().bodyLarge
    // Kept to one ellipsized line so a long position name cannot wrap the option row.
    Text(
        text = text,
        color = getColors().text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
