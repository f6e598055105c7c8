/*
 * Describes one form question: its identity, type, texts, position, required and unique flags, a
 * Configuration, its Options and ExtraInfo. withFields builds a new Question from the given fields
 * while taking the rest from the receiver, and QuestionPreviews supplies a fixed sample.
 */
package app.form

data class Question(
    val id: String,
    val type: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val position: Int,
    val required: Boolean,
    val unique: Boolean,
    val configuration: Configuration,
    val options: List<Option>,
    val extraInfo: ExtraInfo,
) {
    /**
     * Unlike copy, this always sets required to true whatever the receiver held; unique, options
     * and extraInfo come from the receiver.
     */
    fun withFields(
        id: String,
        type: String,
        name: String,
        label: String,
        placeholder: String,
        position: Int,
        configuration: Configuration,
    ) = Question(
        id = id,
        type = type,
        name = name,
        label = label,
        placeholder = placeholder,
        position = position,
        required = true,
        unique = unique,
        configuration = configuration,
        options = options,
        extraInfo = extraInfo,
    )

    object QuestionPreviews {
        // The sample has required false, so calling withFields on it yields required true.
        fun sample() = Question(
            id = "1",
            type = "text",
            name = "Prueba de texto",
            label = "label",
            placeholder = "placeholder",
            position = 1,
            required = false,
            unique = false,
            configuration = Configuration(
                buttonText = "button",
                maxLength = 20,
                multiline = true,
                description = "description",
                minLength = 20,
                maxFiles = 10,
            ),
            options = listOf(
                Option(
                    id = "1",
                    name = "name",
                    position = 1,
                )
            ),
            extraInfo = ExtraInfo(
                buttonText = "button",
                description = "description",
            )
        )
    }
}
