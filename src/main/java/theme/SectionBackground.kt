package theme

import ads.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background of a stats section, the one the other comparator sections draw. */
@Composable
fun sectionBackgroundColor(): Color = AppColors.background
