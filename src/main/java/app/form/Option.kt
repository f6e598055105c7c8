/*
 * Names one choice and its position, which is a Long here but an Int on Question.
 */
package app.form

data class Option(
    val id: String,
    val name: String,
    val position: Long,
)
