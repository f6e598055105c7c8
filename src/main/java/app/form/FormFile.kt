/*
 * Describes a chosen file; key and url are mutable and start empty and null.
 */
package app.form

import android.net.Uri

data class FormFile(
    val id: String,
    val uri: Uri,
    val name: String,
    val size: Long?,
    var key: String = "",
    var url: String? = null,
)
