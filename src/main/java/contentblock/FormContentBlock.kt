/*
 * Pairs a form DataModule with a carousel Preset as one content block.
 */
package contentblock

import app.content.DataModule
import app.carousel.state.Preset

data class FormContentBlock(val form: DataModule, val preset: Preset) : ContentBlock()
