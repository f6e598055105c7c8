/*
 * A draggable state that sends every delta to one callback and records whether a mutex-guarded
 * drag is running.
 */
package app.slider3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

internal class SliderDraggableState(
        val onDelta: (Float) -> Unit,
) : DraggableState {

  @JvmField val isDragging = mutableStateOf(false)

  val dragScope = SliderDragScope(this)

  val mutatorMutex = MutatorMutex()

  override fun dispatchRawDelta(delta: Float) {
    onDelta(delta)
  }

  /**
   * Drags hold the mutex at the given priority, and isDragging is true while the block runs;
   * dispatchRawDelta skips the mutex and leaves the flag unchanged.
   */
  override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
    coroutineScope {
      isDragging.value = true
      mutatorMutex.mutateWith(dragScope, dragPriority, block)
      isDragging.value = false
    }
  }
}
