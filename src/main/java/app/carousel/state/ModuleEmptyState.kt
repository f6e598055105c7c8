/*
 * Bundles an image, title, subtitle and button for a module's empty state.
 */
package app.carousel.state

import app.content.ButtonPage
import app.football.model.Image

data class ModuleEmptyState(
    val image: Image,
    val title: String,
    val subtitle: String,
    val button: ButtonPage
)
