/*
 * Holds the comparator bottom sheet's composable content blocks as shared instances, each built
 * once and passed by reference wherever a slot takes content. The two item lambdas take a
 * LazyItemScope and fit lazy list item slots. The others take no parameters and fit button, icon
 * or header slots. Every label comes from string resources.
 */
package comparator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.error.ui.EmptyView
import app.ui.utils.IconUtils
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

internal object BottomSheetComparatorSingletons {
    /**
     * Shows the empty-state view with the no-results message and ignores the item scope.
     */
    val noResultsItemLambda = composableLambdaInstance(1791783781, false, @Composable { _: LazyItemScope ->
        EmptyView.drawEmptyView(
            message = stringResource(R.string.no_results_available),
        )
    })

    /**
     * Draws the same empty view as noResultsItemLambda, but as a separate instance with its own
     * key.
     */
    val noResultsItemAltLambda = composableLambdaInstance(1902360188, false, @Composable { _: LazyItemScope ->
        EmptyView.drawEmptyView(
            message = stringResource(R.string.no_results_available),
        )
    })

    val chSelectorButtonLambda = composableLambdaInstance(1462029847, false, @Composable {
        // pickReadableTextColor picks the label color from a base color, a text token and the
        // current background token name.
        Text(
            text = stringResource(R.string.ch_selector_sheet_button),
            color = getColors().p().e()
                .pickReadableTextColor(
                    tokenName = "TEXT_STRONG",
                    backgroundTokenName = ColorTokenHelper.getBackgroundTokenName()
                ),
            style = getTypography().m
        )
    })

    val searchIconLambda = composableLambdaInstance(2116804750, false, @Composable {
        // Looks up the icon resource by name using a value from the current object style. The
        // content description is a fixed, non-localized string.
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("search", getObjectStyle().d)),
            contentDescription = "search",
            tint = getColors().d().e()
        )
    })

    val teamHeaderLambda = composableLambdaInstance(-321003827, false, @Composable {
        Text(
            text = stringResource(R.string.team),
            color = ColorHelper.getTextColor(),
            style = getTypography().A
        )
    })

    val positionHeaderLambda = composableLambdaInstance(-1036788735, false, @Composable {
        Text(
            text = stringResource(R.string.position),
            color = ColorHelper.getTextColor(),
            style = getTypography().A
        )
    })
}
