package app.navigation4

import app.football.model.Image
import app.football.model.WallpaperSize

/**
 * Resolves the image URL for the given [size].
 * - When [Image.identifierProcessed] is set and the url is not a GIF, the third path segment is replaced
 *   with the size type and the extension with webp
 * - Otherwise the small or large thumbnail for the size is used, falling back to the url
 */
fun Image.resolveImageUrl(size: WallpaperSize): String {
    if (identifierProcessed.isNotEmpty() && !url.endsWith(".gif")) {
        // Modify url according to size: replace the third path segment with {size.type} and replace extension with webp
        val token = url.trim().split("/")[2]
        val newToken = size.type
        // replace swaps every occurrence of the token in the url, not only that segment.
        var newUrl = url.replace(token, newToken)
        val ext = url.trim().split(".").last()
        // Every occurrence of the extension text is replaced. With no "." in the url, last() is
        // the whole url, so the result is "webp".
        newUrl = newUrl.replace(ext, "webp")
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
