/*
 * Pairs a format string with the Image used for that format.
 */
package banner

import app.football.model.Image

data class Format(val format: String, val image: Image)
