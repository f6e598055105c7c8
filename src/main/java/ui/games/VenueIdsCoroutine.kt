/*
 * Fills both venue maps for one game from the game's own fields first. It queries the venue list
 * only when the name slot is empty, or when the address is empty and a linked venue id exists.
 * Matching goes by linkedVenueId, with the game's venue name as the address fallback. A failed
 * query leaves the maps as first written.
 */
package ui.games

import app.carousel.matches.GamesItem
import app.either.Either

suspend fun HeaderInfoGamesViewModel.getVenueIds(game: GamesItem) {
    // Both slots are overwritten on every call, so earlier lookup results for this game are
    // replaced.
    venueNames[game.id] = game.venueAreaId
    venueAddresses[game.id] = game.venueName
    // Nothing to look up: only fill an empty address from the game's own venue
    if (venueNames[game.id].isNullOrEmpty().not() &&
        (venueAddresses[game.id].isNullOrEmpty().not() || game.venue.linkedVenueId.isEmpty())
    ) {
        // Reached when the name is set and either the address is set or there is no linked id to
        // search.
        if (venueAddresses[game.id]?.isEmpty() == true)
            venueAddresses[game.id] = game.venue.name
        return
    }

    // The full list is fetched on each call and searched locally.
    when(val response = getVenuesListUseCase.invoke()) {
        is Either.Right -> {
            // The non-empty check stops blank linked ids from matching each other.
            val venueItem = response.value.find {
                it.linkedVenueId == game.venue.linkedVenueId && it.linkedVenueId.isNotEmpty()
            }
            if (venueItem != null){
                // Only empty slots are filled, so values taken from the game win.
                if (venueNames[game.id]?.isEmpty() == true)
                    venueNames[game.id] = venueItem.id
                if (venueAddresses[game.id]?.isEmpty() == true)
                    venueAddresses[game.id] = venueItem.name
            }else {
                // With no match, the name slot stays as the game gave it.
                if (venueAddresses[game.id]?.isEmpty() == true)
                    venueAddresses[game.id] = game.venue.name
            }
        }
        else -> Unit
    }
}
