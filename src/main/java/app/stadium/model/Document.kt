/*
 * Holds a titled document with its file data and type.
 */
package app.stadium.model

data class Document(
    val title: String,
    val document: DocumentData,
    val documentType: String
)
