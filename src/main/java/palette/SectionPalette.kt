package palette

import ads.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background of a comparator stats section (the card tone the other sections draw on). */
@Composable
fun c_header(): Color = AppColors.cardBackground()
