/*
 * Reloads the user's favourites and the squad when invoked.
 */
package favourites

class RefreshFavouritesAction(private val favouritePlayerViewModel: FavouritePlayerViewModel) : Function0<Unit> {
    override fun invoke() {
        this.favouritePlayerViewModel.loadFavourites()
    }
}
