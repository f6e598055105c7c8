/*
 * Renders top bar action items by turning each ActionContent into either a clickable 40 dp box
 * around custom content or a tinted icon button. Icon tint is read from LocalModuleTopBarColors,
 * so a provider with a non-null iconColor must be in scope when an icon item is drawn, or the !!
 * assertion throws.
 */
package ui.topappbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.action.ActionContent
import app.ui.action.ActionContent.ContentAction
import app.ui.action.ActionContent.ContentDescriptionAction

/** Clase para simular una lambda con estado para el contenido de acciones. */
internal class TopBarActionsLambda(
    val items: List<ActionContent>,
    val modifier: Modifier
) {
    /**
     * The rowScope argument is never read; items are emitted one after another in list order into
     * whatever row the caller supplies.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun invoke(rowScope: RowScope) {
        // The when handles the two subtypes ContentAction and ContentDescriptionAction. The shared
        // modifier is applied only to the custom-content boxes, with clickable chained before the
        // 40 dp size, while the icon buttons ignore it. Icon painters are looked up from the
        // item's stringResId.
        items.forEach { item: ActionContent ->
            when (item) {
                is ContentAction ->
                    Box(
                        modifier =
                            modifier
                                .clickable(onClick = { item.action() })
                                .size(40.dp),
                        content = { item.content() }
                    )

                is ContentDescriptionAction ->
                    IconButton(
                        onClick = item.action,
                        content = {
                            val moduleColors = LocalModuleTopBarColors.current
                            Icon(
                                painter = painterResource(id = item.stringResId),
                                contentDescription = item.contentDescription,
                                tint = moduleColors.iconColor!!,
                            )
                        }
                    )
            }
        }
    }
}
