package app.ui.utils

import app.logging.AppLogger
import com.weldaria.maker.rugby.R
import ui.style.LineStyle

/**
 * Looks a drawable of the rugby module up by name, the same way IconUtils.getIconResourceId does
 * for the common one. A missing name or any lookup error gives R.drawable.empty.
 */
fun getIconRugbyResourceId(
    baseDrawableName: String,
    iconType: LineStyle
): Int {
    return try {
        val suffix = IconUtils.getIconTypeSuffix(iconType)
        R.drawable::class.members.find { it.name == baseDrawableName + suffix }
            ?.call() as Int? ?: R.drawable.empty
    } catch (error: Exception) {
        AppLogger.log("An error occurred while trying to load the resource")
        R.drawable.empty
    }
}
