/*
 * Holds a form field's length limits, multiline flag, file limit, button text and description,
 * plus a sample instance for previews.
 */
package app.form

data class Configuration(
    val maxLength: Int,
    val minLength: Int,
    val multiline: Boolean,
    val maxFiles: Int,
    val buttonText: String,
    val description: String,
) {
    /**
     * Returns a copy with only multiline changed; the receiver keeps its value.
     */
    fun withoutMultiline() = copy(multiline = false)

    object Previews {
        fun sample() = Configuration(
            buttonText = "button",
            maxLength = 20,
            multiline = true,
            description = "description",
            minLength = 20,
            maxFiles = 10,
        )
    }
}
