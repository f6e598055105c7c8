/*
 * Pairs a button text with a description as two read-only strings.
 */
package app.form

data class ExtraInfo(
    val buttonText: String,
    val description: String,
)
