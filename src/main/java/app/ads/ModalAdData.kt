/*
 * Modal ad content: an image plus title and subtitle text.
 */
package app.ads

import app.football.model.Image

data class ModalAdData(
    val image: Image,
    val title: String,
    val subtitle: String
)
