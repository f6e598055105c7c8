/*
 * Describes one broadcaster by id and name, with three optional logo variants.
 */
package broadcasters

import app.football.model.Image

data class Broadcaster(
    val id: String,
    val name: String,
    val logo: Image?,
    val logoBlack: Image?,
    val logoWhite: Image?
)
