/*
 * Two nullable thumbnail strings that default to empty when omitted.
 */
package app.football.model

import java.io.Serializable

data class Thumbnails(
    val xlarge: String? = "",
    val xsmall: String? = ""
) : Serializable
