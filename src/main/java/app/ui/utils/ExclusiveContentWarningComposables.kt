/*
 * Provides a reusable composable slot that shows the exclusive-signup label in button10 text with
 * 4dp padding on every side.
 */
package app.ui.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

/**
 * The text color is fixed black, not taken from the theme, although the text style is.
 */
val contentWarningLambda: @Composable (() -> Unit) = { Text(
    text = stringResource(id = R.string.exclusive_signup),
    modifier = Modifier
        .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
    style = Theme.typography.button10,
    color = Color.Black,
) }
