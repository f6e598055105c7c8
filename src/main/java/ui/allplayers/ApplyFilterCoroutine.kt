/*
 * Wraps a squad request in a suspend block for a coroutine launcher, and sends a null filter as an
 * empty string.
 */
package ui.allplayers

import kotlinx.coroutines.CoroutineScope
import app.carousel.state.Preset
import app.carousel.state.MetadataCollection

fun ApplyFilterCoroutine(
    viewModel: AllPlayersViewModel,
    collection: MetadataCollection?,
    tab: Preset,
    filter: String?
): suspend CoroutineScope.() -> Unit = {
    viewModel.getSquad(collection, tab, filter = filter ?: "")
}
