/*
 * Holds a Gallery together with its title string as one content block.
 */
package contentblock

import app.football.model.Gallery

data class GalleryContentBlock(val gallery: Gallery, val title: String) : ContentBlock()
