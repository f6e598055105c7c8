/*
 * Wraps a single Video value as one kind of content block.
 */
package contentblock

import app.football.model.Video

data class VideoContentBlock(val video: Video) : ContentBlock()
