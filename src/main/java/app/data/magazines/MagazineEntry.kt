/*
 * Holds one magazine issue's image, title and cover URL as read-only values.
 */
package app.data.magazines

import app.football.model.Image

class MagazineEntry(
    val issue: Image,
    val title: String,
    val coverUrl: String,
)
