/*
 * Carries an answer's id, code, message and its list of field violations.
 */
package app.form

data class FormAnswer(
    val id: String,
    val code: String,
    val message: String,
    val violations: List<FormViolation>,
)
