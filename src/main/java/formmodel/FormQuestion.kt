package formmodel

import app.carousel.state.Preset

/**
 * The preset a form's answers are kept under, by the names the transfer form gives it: id, hash,
 * categories, title, topics, type (limit) and variant (team).
 */
fun FormQuestion(
    id: String,
    hasEvent: String,
    questionList: List<String>,
    title: String,
    topics: List<String>,
    type: Int,
    variant: String,
): Preset = Preset.Factory().create().copy(
    presetId = id, randomHash = hasEvent, categoryList = questionList, category = title, tags = topics, limit = type, teamId = variant
)
