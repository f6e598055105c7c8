/*
 * Holds the three nullable colors that RalneVex module composables read from LocalModuleStyle.
 */
package theme.colors.ralnevex

import androidx.compose.ui.graphics.Color

data class ModuleStyleRalneVexItem(
	val titleColor: Color?,
	val cardColor: Color?,
	val dateColor: Color?
)
