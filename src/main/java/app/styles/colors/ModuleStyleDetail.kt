/*
 * Holds the nullable colours that NewsColor.detailNews returns for news detail views, with
 * separate category, title and date colours for header variants A and B.
 */
package app.styles.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleDetail(
    val headerBg: Color?,
    val blockForeground: Color?,
    val sectionsTitleColor: Color?,
    val textOverVideoColor : Color?,
    val viewBg : Color?,
    val headerACategoryColor: Color?,
    val headerATitleColor: Color?,
    val headerADateColor: Color?,

    val headerBCategoryColor: Color?,
    val headerBTitleColor: Color?,
    val headerBDateColor: Color?,

)
