/*
 * Selector entry: an id with optional image and text.
 */
package app.football.model

data class BottomSheetSelectorItem(
    val id: String,
    val image: String?,
    val text: String?
) {
    /**
     * The log label differs from the class name.
     */
    override fun toString(): String = "ItemBottomSheetSelector(id=$id, image=$image, text=$text)"
}
