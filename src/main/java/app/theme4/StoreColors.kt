/*
 * Holds two nullable colors, background and title, for a store view.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class StoreColors (
    val backgroundColor: Color?,
    val titleColor: Color?,
) {
    override fun toString(): String =
        "Store(backgroundColor=$backgroundColor, titleColor=$titleColor)"
}
