package imaging

import app.football.model.Image
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl as urlOf

/** The image's URL at the given size (the navigation module's reading). */
fun Image.resolveImageUrl(size: WallpaperSize): String = urlOf(size)
