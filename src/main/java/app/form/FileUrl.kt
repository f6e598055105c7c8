/*
 * Associates a string key with a URL string, both read-only.
 */
package app.form

data class FileUrl(
    val key: String,
    val url: String,
)
