package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A blank gap of the given size in dp, in either direction of the layout it stands in. */
@Composable
fun Texture(size: Int, modifier: Modifier) {
    Spacer(modifier.size(size.dp))
}
