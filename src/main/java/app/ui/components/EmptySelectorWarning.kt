/*
 * Draws a full-width card, in the app's card container color with medium rounded corners, whose
 * body shows the given warning text for a selector whose list of objects is empty.
 */
package app.ui.components

import ads.AppColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.objectStyle

/**
 * The Default Selector Card if the list of objects is empty
 */
@Composable
fun EmptySelectorWarning(modifier: Modifier = Modifier, warningText: String) {
    // The unnamed true fills whichever parameter of customCard follows shape.
    customCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardContainer()
        ),
        shape = RoundedCornerShape(objectStyle.corners.medium),
        true,
        content = {
            EmptySelectorWarningContent(warningText)
        })
}
