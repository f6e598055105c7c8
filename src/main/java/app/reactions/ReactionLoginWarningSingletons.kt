/*
 * Defines a reusable composable lambda that renders the register_me string as text.
 */
package app.reactions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.ui.utils.currentThemeName
import app.ui.utils.pickReadableTextColor
import ui.theme.getColors
import ui.theme.getTypography

/**
 * Colour is picked from the palette's text colours using TEXT_STRONG and the current theme name.
 */
internal val reactionLoginWarningLambda = @Composable { Text(text = stringResource(R.string.register_me), color = getColors().palette().textColors().pickReadableTextColor("TEXT_STRONG", currentThemeName()), style = getTypography().m) }
