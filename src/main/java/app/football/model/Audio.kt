/*
 * An audio item with a source URL and file details, and java.io.Serializable.
 */
package app.football.model

import java.io.Serializable

data class Audio(
    val id: String,
    val name: String,
    val url: String,
    val type: String,
    val fileName: String,
    val format: String
) : Serializable
