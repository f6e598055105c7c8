/*
 * Holds a document file's id, name, url and type.
 */
package app.stadium.model

data class DocumentData(
    val id: String,
    val name: String,
    val url: String,
    val type: String
)
