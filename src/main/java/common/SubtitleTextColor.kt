package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import unnamed.ColorHelper

/** The weaker text tone of subtitles (the stats bars' per-match headings). */
@Composable
fun subtitleTextColor(): Color = ColorHelper.secondaryTextColor()
