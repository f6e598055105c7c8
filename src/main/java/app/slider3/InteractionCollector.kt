/*
 * Keeps a snapshot list of the press and drag interactions currently in progress. Each start is
 * added, and it is removed when its matching release, stop or cancel arrives.
 */
package app.slider3

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionCollector(private val list: SnapshotStateList<Interaction>) :
        FlowCollector<Interaction> {
  override suspend fun emit(interaction: Interaction) {
    when (interaction) {
      is PressInteraction.Press -> {
        list.add(interaction)
      }
      is PressInteraction.Release -> {
        // The release carries its original Press, so the matching entry is removed; interaction
        // types not listed here, such as hover, are ignored.
        list.remove(interaction.press)
      }
      is PressInteraction.Cancel -> {
        list.remove(interaction.press)
      }
      is DragInteraction.Start -> {
        list.add(interaction)
      }
      is DragInteraction.Stop -> {
        list.remove(interaction.start)
      }
      is DragInteraction.Cancel -> {
        list.remove(interaction.start)
      }
    }
  }
}
