/*
 * Wraps a single Audio value as one kind of content block.
 */
package contentblock

import app.football.model.Audio

data class AudioContentBlock(val audio: Audio) : ContentBlock()
