/*
 * An immutable record of eight string fields that implements Serializable for Java serialization.
 */
package app.collection

import java.io.Serializable

data class DataCollection(
    val id: String,
    val body: String,
    val header: String,
    val name: String,
    val page: String,
    val url: String,
    val source: String,
    val target: String,
) : Serializable
