/*
 * A story action that carries a player placeholder model.
 */
package app.blaze.internal

internal data class PlaceholderState(
    val placeholder: PlayerPlaceholderModel,
) : StoryAction() {

    /**
     * Replaces the default data-class text with the label Placeholder.
     */
    override fun toString(): String {
        return "Placeholder(placeholder=$placeholder)"
    }

}
