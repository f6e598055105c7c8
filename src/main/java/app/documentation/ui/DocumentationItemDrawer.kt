/*
 * Draws one document as a card holding a file icon and the document's title on a single line. A
 * tap passes the document's DocumentData to the callback, but only when its url is not empty. The
 * card either fills the available width or is capped at 250dp, depending on fullWidth.
 */
package app.documentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.stadium.model.Document
import app.stadium.model.DocumentData
import app.ui.components.customCard
import app.ui.utils.IconUtils
import ads.AppColors
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * fullWidth defaults to false, so callers that leave it out get the 250dp-capped card used in list
 * rows.
 */
@Composable
fun DocumentationItemDrawer(
    document: Document,
    onClickDocumentationItem: (DocumentData) -> Unit,
    fullWidth: Boolean = false,
) {
    customCard(
        modifier = (if (fullWidth) Modifier.fillMaxWidth() else Modifier.widthIn(max = 250.dp))
            .clickable {
                // A card whose url is empty still carries the clickable modifier but does nothing
                // when tapped, so the callback never sees an unusable document.
                if (document.document.url.isNotEmpty()) {
                    onClickDocumentationItem(document.document)
                }
            },
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        shape = RoundedCornerShape(getObjectStyle().corners.radius()),
        false,
    ) {
        // The vertical padding comes from the theme's small spacing, while the horizontal padding
        // and the 8dp gap between icon and title are fixed.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = getSpacings().small),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon resource is looked up by the name "file" together with the current style's
            // iconType, so the drawn glyph follows the active object style.
            Icon(
                painter = painterResource(
                    IconUtils.getIconResourceId(
                        "file",
                        getObjectStyle().iconType,
                    )
                ),
                contentDescription = "clear",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.textColor
            )
            // A title longer than the card's width is cut to one line ending in an ellipsis
            // instead of wrapping.
            Text(
                text = document.title,
                color = AppTheme.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines =  1,
                style = getTypography().body
            )
        }
    }
}
