/*
 * Holds a gallery repository as a public property; the class body declares nothing else.
 */
package gallery

import app.repositories.GalleryRepository

class GalleryDataSource(val repository: GalleryRepository) {

}
