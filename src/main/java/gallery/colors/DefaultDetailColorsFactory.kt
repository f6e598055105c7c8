/*
 * Builds a gallery-detail style with every color set to null, used as the fallback for
 * LocalGalleryDetailColors.
 */
package gallery.colors

class DefaultDetailColorsFactory : () -> ModuleStyleGalleryDetail {
    override fun invoke(): ModuleStyleGalleryDetail = ModuleStyleGalleryDetail(
        titleColor = null,
        dateColor = null,
        pillColor = null,
        pillBackgroundColor = null,
        categoryColor = null
    )
    companion object {
        // Shared instance; each invoke returns a new all-null style.
        val Instance = DefaultDetailColorsFactory()
    }
}
