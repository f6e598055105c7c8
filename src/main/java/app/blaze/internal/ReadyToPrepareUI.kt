/*
 * Holds the playable item to prepare and its starting position, which defaults to 0 ms.
 */
package app.blaze.internal

internal data class ReadyToPrepareUI(
    val playable: PlayableItem,
    val startingPositionMs: Long = 0,
) : AbstractFacade() {
    /**
     * The text label here differs from the class name.
     */
    override fun toString(): String {
        return "ReadyToPrepareUIFor(playable=$playable, startingPositionMS=$startingPositionMs)"
    }
}
