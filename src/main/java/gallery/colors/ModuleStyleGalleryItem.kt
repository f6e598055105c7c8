/*
 * Holds nullable card, title, date and category colors for variants A, B and C, plus pill colors
 * shared by all; C has no card background.
 */
package gallery.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleGalleryItem(
    val cardBgColorA: Color?,
    val regularTitleColorA: Color?,
    val regularDateColorA: Color?,
    val regularCategoryColorA: Color?,
    val cardBgColorB: Color?,
    val regularTitleColorB: Color?,
    val regularDateColorB: Color?,
    val regularCategoryColorB: Color?,
    val regularTitleColorC: Color?,
    val regularDateColorC: Color?,
    val regularCategoryColorC: Color?,
    val pillColor: Color?,
    val pillBackgroundColor: Color?,
)
