/*
 * Loads sponsors for the session's sponsor format and ISO code. The use case runs on the IO
 * dispatcher, between a loading state and a result state.
 */
package app.ui.more

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoreViewModel.loadSponsors() {
    sponsorsState.value = MoreViewModel.UiStateSponsors(loading = true)

    val format = session.config.sponsors.format
    val codeIso = session.isoCode

    // Merges the entries of every configured collection into one flat list.
    val collection = session.config.sponsors.collection.map {
        it.collection
    }.flatten()

    val sponsors = withContext(Dispatchers.IO) {
        getSponsorsByFormatUseCase(
            format,
            codeIso, collection
        )
    }

    sponsorsState.value =
        MoreViewModel.UiStateSponsors(sponsors = sponsors)
}
