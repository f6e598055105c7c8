/*
 * Holds an Image together with a content string as one block.
 */
package contentblock

import app.football.model.Image

data class ImageContentBlock(val image: Image, val content: String) : ContentBlock()
