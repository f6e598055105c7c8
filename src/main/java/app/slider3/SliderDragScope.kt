/*
 * Forwards the pixel delta of each drag step directly to the owning state's onDelta callback.
 */
package app.slider3

import androidx.compose.foundation.gestures.DragScope

internal class SliderDragScope(val draggableState: SliderDraggableState) : DragScope {
  override fun dragBy(pixels: Float) {
    draggableState.onDelta(pixels)
  }
}
