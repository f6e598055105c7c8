/*
 * Decides whether two LoadState2 values are equal: error states compare by their error, and other
 * states compare by class alone.
 */
package app.blaze.internal

internal object StateEqualityComparator : (LoadState2, LoadState2) -> Boolean {
    override fun invoke(old: LoadState2, new: LoadState2): Boolean {
        return when {
            // Two LoadedState values never count as equal, even when they hold the same items.
            old is LoadedState && new is LoadedState -> false
            old is ErrorState && new is ErrorState -> old.error == new.error
            else -> old::class == new::class
        }
    }
}
