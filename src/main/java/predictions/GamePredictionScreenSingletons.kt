/*
 * Holds one composable lambda, run in a lazy list item scope, that shows the empty view for
 * upcoming rounds with a themed icon.
 */
package predictions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.error.ui.EmptyViewIcon
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle

/**
 * Game prediction screen singletons.
 * Composable lambdas used by the game prediction screen.
 */
object GamePredictionScreenSingletons {

    /**
     * The icon id comes from the current theme's icon base name combined with the object style's
     * icon variant, read when the lambda composes.
     */
    val waitingForRoundsLambda: @Composable LazyItemScope.() -> Unit =
        {
            EmptyViewIcon(
                stringResource(R.string.predictions_title_view_waiting_for_upcoming_rounds),
                painterResource(
                    id = IconUtils.getIconResourceId(
                        IconUtils.getThemeIconBaseName(getCurrentTheme()),
                        getObjectStyle().iconVariant
                    )
                )
            )
        }
}
