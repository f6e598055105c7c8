/*
 * Holds a composable that shows the "save changes" button label, styled like the player variant,
 * with button typography and a text colour picked for contrast.
 */
package favourites

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getTypography
import unnamed.TextColorContext

object FavouriteTeamSingletons {
    val saveChangesLambda: @Composable () -> Unit = @Composable {
        val text = stringResource(R.string.save_changes)
        val style = getTypography().button
        val themeName = TextColorContext.current()
        // The text colour is picked per theme: the primary background and the "TEXT_STRONG" key
        // are passed together with the theme name read from TextColorContext.
        Text(text, color = pickReadableTextColor(getColors().backgrounds().primary(), "TEXT_STRONG", themeName), style = style)
    }
}
