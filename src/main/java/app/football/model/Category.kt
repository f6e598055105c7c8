/*
 * A serializable category with an id, a display name and a slug.
 */
package app.football.model

import java.io.Serializable

data class Category(val id: String, val name: String, val slug: String) : Serializable
