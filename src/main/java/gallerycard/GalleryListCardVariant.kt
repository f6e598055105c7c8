/*
 * Lists three gallery list card variants, each tied to its own fixed string key.
 */
package gallerycard

enum class GalleryListCardVariant(val key: String) {
	A("gallery-app-list-card-a"),
	B("gallery-app-list-card-b"),
	C("gallery-app-list-card-c")
}
