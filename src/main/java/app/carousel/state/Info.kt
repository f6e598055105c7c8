/*
 * Bundles a title, a subtitle and one button page as plain data.
 */
package app.carousel.state

import app.content.ButtonPage

data class Info(
    val title: String,
    val button: ButtonPage,
    val subtitle: String
)
