/*
 * Maps field names to submitted values; callers may omit the recaptcha string.
 */
package app.form

data class FormData(
    val data: Map<String, Any?>,
    val recaptcha: String = "",
)
