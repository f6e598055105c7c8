package app.navigation4

import app.football.model.Image
import app.football.model.WallpaperSize

/**
 * Resolves the image URL for the given [size].
 * - When [Image.identifierProcessed] is set and the url is not a GIF, the size segment (the one before
 *   the file name) is replaced with the size type and the extension with webp
 * - Otherwise the small or large thumbnail for the size is used, falling back to the url
 */
fun Image.resolveImageUrl(size: WallpaperSize): String {
    if (identifierProcessed.isNotEmpty() && !url.endsWith(".gif")) {
        // Modify url according to size: replace the size segment before the file name with {size.type} and replace extension with webp
        val newToken = size.type
        // Only that segment is swapped, not the host or other occurrences of its text in the url.
        var newUrl = url.trim().split("/").toMutableList().also { it[it.lastIndex - 1] = newToken }.joinToString("/")
        val ext = newUrl.substringAfterLast('/').substringAfterLast('.', "")
        // Only the extension after the last dot of the file name is replaced. A url whose file
        // has no extension is left as it is.
        if (ext.isNotEmpty()) newUrl = newUrl.dropLast(ext.length) + "webp"
        return newUrl
    }

    // Sizes with ordinals 0, 1, 3 and 5 use the small thumbnail, 2 and 4 the large one
    val sizedUrl = when (size.ordinal) {
        // This depends on the declaration order of WallpaperSize. Reordering it changes the
        // thumbnail chosen, and ordinals above 5 throw.
        0, 1, 3, 5 -> thumbnail.xsmall
        2, 4 -> thumbnail.xlarge
        else -> throw NoWhenBranchMatchedException()
    }
    // Either thumbnail may be null, and then the unsized url is returned.
    return sizedUrl ?: url
}

/** The same as [Image.resolveImageUrl], in the call form most callers use. */
@JvmName("resolveImageUrlOf")
fun resolveImageUrl(image: Image, size: WallpaperSize): String = image.resolveImageUrl(size)
