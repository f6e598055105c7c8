/*
 * A sponsor with optional image and country lists, where every field may be null.
 */
package app.football.model

import java.io.Serializable

data class Sponsor(
    val id: String?,
    val name: String?,
    val url: String?,
    val image: Image?,
    val includedCountries: List<String>?,
    val excludedCountries: List<String>?
) : Serializable
