/*
 * Shows a loading dialog whose body is a white column with black text and a full-width bar, with
 * fixed colors rather than theme colors.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A modal wait: the text over a bar filled to progress (0 to 1); it cannot be dismissed. */
@Composable
fun LoadingBarDialog(progress: Float, text: String) {
    // The empty dismiss callback ignores back presses and outside taps, so the dialog stays up
    // until the caller stops composing it.
    Dialog(onDismissRequest = {}) {
        Column(
            modifier = Modifier.background(Color.White).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = text, color = Color.Black)
            // The bar moves only when the caller recomposes with a new progress value.
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}
