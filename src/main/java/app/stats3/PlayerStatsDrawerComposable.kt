package app.stats3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes the modifier unchanged to RugbyPlayerStatsDrawer and adds no behaviour of its own.
 */
@Composable
fun PlayerStatsDrawerComposable(
    modifier: Modifier
) = RugbyPlayerStatsDrawer(modifier)
