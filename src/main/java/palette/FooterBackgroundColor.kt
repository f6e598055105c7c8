package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.Theme

/** The background of a screen's bottom action bar (the footer colours' background). */
@Composable
fun footerBackgroundColor(): Color = Theme.colors.shadow.footerBackground
