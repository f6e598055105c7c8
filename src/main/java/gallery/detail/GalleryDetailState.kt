/*
 * The gallery detail screen's two states, loading and content, carrying no data.
 */
package gallery.detail

sealed class GalleryDetailState {
    class LoadingState : GalleryDetailState()
    class ContentState : GalleryDetailState()
}
