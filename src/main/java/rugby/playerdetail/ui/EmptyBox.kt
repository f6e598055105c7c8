package rugby.playerdetail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.getSpacings

/**
 * An empty row of the player detail list: it only takes up a large spacing of height.
 */
@Composable
fun EmptyBox() {
    Box(modifier = Modifier.fillMaxWidth().height(getSpacings().large))
}
