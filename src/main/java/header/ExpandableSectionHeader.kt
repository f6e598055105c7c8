package header

import androidx.compose.runtime.Composable
import app.ui.components.ExpandableHeader

/** The title row of an expandable stats section: its name and the chevron that opens and closes it. */
@Composable
fun ExpandableSectionHeader(name: String, rotation: Float, onClickListener: () -> Unit) =
    ExpandableHeader(title = name, rotation = rotation, onClickExpandCard = onClickListener)
