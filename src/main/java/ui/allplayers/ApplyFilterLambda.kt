/*
 * Builds a no-argument callback that requests the squad for the given collection and tab, and
 * sends a null filter as empty text.
 */
package ui.allplayers

import app.carousel.state.MetadataCollection
import app.carousel.state.Preset

val ApplyFilterLambda:  (
    viewModel: AllPlayersViewModel,
    collection: MetadataCollection?,
    tab: Preset,
    filter: String?
) -> () -> Unit =
    { viewModel, collection, tab, filter ->
        {
                viewModel.getSquad(collection, tab, filter = filter ?: "")
        }
    }
