package app.error.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The form that passes the padding as a plain number of dp. */
@Composable
fun drawEmptyView(message: String?, padding: Float, color: Color?) = drawEmptyView(message, padding.dp, color)
