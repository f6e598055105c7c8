package app.styles.colors

import androidx.compose.ui.graphics.Color

/**
 * No defaults: every field must be passed. Each A/B pair is two variants of one element; the
 * gradient has A only.
 */
data class ModuleStyleHighLightItemNew(
    // Card background
    val cardBgColorA: Color?,
    val cardBgColorB: Color?,

    // image gradient overlay
    val gradientStartA: Color?,
    val gradientEndA: Color?,

    // category badge (highlight style)
    val categoryColorA: Color?,
    val categoryColorB: Color?,

    // date text
    val dateColorA: Color?,
    val dateColorB: Color?,

    // title text
    val titleColorA: Color?,
    val titleColorB: Color?,

    // description text
    val descriptionColorA: Color?,
    val descriptionColorB: Color?
)
