/*
 * Immutable data class bundling a button's name, page, source, URL, target, position and type.
 */
package app.content

import app.football.model.ButtonTarget

data class ButtonPage(
    val name: String,
    val page: String,
    val source: String,
    val url: String,
    val target: ButtonTarget,
    val position: String,
    val type: String
)
