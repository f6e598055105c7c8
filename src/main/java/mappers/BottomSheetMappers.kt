package mappers

import app.carousel.matches.Competition
import app.football.model.BottomSheetSelectorItem
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl

/** One sheet row per competition, in list order: its id, small image and name. */
fun List<Competition>.toBottomSheetItems(): List<BottomSheetSelectorItem> =
    map { BottomSheetSelectorItem(it.id, it.image.resolveImageUrl(WallpaperSize.SMALL), it.name) }
