package rugby.pickplayer.ui

/**
 * Where a player picture comes from. PickPlayer draws only a PickPlayerImageData and leaves the
 * slot empty for any other source.
 */
sealed interface ImageSource {
    /**
     * A picture loaded from url.
     */
    data class PickPlayerImageData(val url: String) : ImageSource
}
