/*
 * Turns a page configuration into a section name: home pages get a fixed name, list pages are
 * named by their first module's type, and others use the page name, or "n/a" when it is empty.
 */
package app.ui.utils

import app.carousel.state.LayoutType
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig

object PageSectionMapper {
fun toSectionName(page: PageConfig): String {
    return when (page.type) {
        LayoutType.LIST -> {
            // Only the first module of the first grid decides; an empty grid or module list gives
            // null here, so the page-name fallback applies.
            when (page.grids.firstOrNull()?.modules?.firstOrNull()?.moduleType) {
                ModuleType.LIST_NEWS -> "news"
                ModuleType.LIST_FAN_DIRECTORY -> "peñas"
                ModuleType.LIST_PLAYER -> "players"
                ModuleType.LIST_GALLERY -> "galleries"
                ModuleType.LIST_CALENDAR -> "matches"
                ModuleType.LIST_VIDEO -> "videos"
                ModuleType.LIST_MAGAZINE -> "magazine"
                else -> page.pageName.ifEmpty { "n/a" }
            }
        }
        LayoutType.HOME -> "home"
        else -> {
            page.pageName.ifEmpty { "n/a" }
        }
    }
}
}
