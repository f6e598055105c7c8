/*
 * Abstract base carrying eight shared list-entry fields; it declares no abstract members to
 * implement.
 */
package app.ui.item

import app.football.model.Category
import app.football.model.Image

abstract class ListEntry(
    val id: String,
    val kind: Image,
    val name: String,
    val icon: Category,
    val label: String,
    val enabled: Boolean,
    val order: Int,
    val url: String
) {

}
