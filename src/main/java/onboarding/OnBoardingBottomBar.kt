/*
 * Renders the onboarding footer: a divider above a row with a back control, a page indicator strip
 * and a next/finish control. OnBoardingBottomBar passes stepCount and step to IndicatorOnBoarding,
 * which highlights the pill whose 1-based position equals step, so steps run from 1 to stepCount.
 * Back is hidden and ignored until step exceeds OnBoardingStep.WELCOME.key, while next/finish
 * reads enabled for both its colors and its tap. The bar keeps no state: the caller owns step and
 * changes it through the callbacks.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R.string

import app.ui.components.resolveColor
import app.ui.utils.IconUtils
import theme.indicators.OnBoardingSource
import theme.indicators.LocalIndicatorColors
import theme.indicators.MakerIndicatorsTheme
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun IndicatorOnBoarding(pageCount: Int, index: Int) {
    val colorsOverrides = AppTheme.colorsOverrides

    // The AppTheme overrides go to MakerIndicatorsTheme together with OnBoardingSource.ONBOARDING,
    // and LocalIndicatorColors is read inside this content block.
    MakerIndicatorsTheme(colorsOverrides, OnBoardingSource.ONBOARDING) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .padding(horizontal = 24.dp, vertical = 0.dp), // padding 24/0
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Positions run from 1 to pageCount, so index must be 1-based to match. A pageCount of
            // 0 or less draws nothing, and an index outside the range leaves every pill empty. For
            // example, pageCount 3 with index 2 gives widths 8, 24 and 8 with two 8dp gaps, 56dp
            // wide in all.
            for (i in 1..pageCount) {
                val indicatorColor = LocalIndicatorColors.current
                val color =
                    if (i == index)
                        resolveColor(indicatorColor.filledIndicatorVariantAColor)
                    else
                        resolveColor(indicatorColor.emptyIndicatorVariantAColor)
                Box(
                    modifier = Modifier
                        .height(8.dp) // height: 8
                        .clip(RoundedCornerShape(50, 50, 50, 50)) // radius: 50
                        .background(color)
                        .width(if (i == index) 24.dp else 8.dp) // width: 24/8
                )
                // No cal afegir l'últim [Spacer]
                if (i != pageCount) Spacer(modifier = Modifier.width(8.dp)) // gap: 8
            }
        }
    }
}

@Composable
fun OnBoardingBottomBar(
    step: Int,
    stepCount: Int,
    enabled: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // divider
        Divider(
            color = colors.borderBottomColor,
            thickness = 1.dp
        )
        // SpaceBetween keeps back at the start and next/finish at the end, with the indicators
        // between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor)
                .padding(
                    horizontal = 0.dp,
                    vertical = spacings.medium,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Botó Enrere
            Row(
                modifier = Modifier
                    .padding(start = spacings.medium)
                    .alpha(
                        if (step > OnBoardingStep.WELCOME.key)
                            1.0f
                        else
                            0.0f
                    )
                    .clickable {
                        // Alpha only hides the back control. It still takes up space and receives
                        // taps, so this check stops a tap at or below WELCOME.key from calling
                        // onBack.
                        if (step > OnBoardingStep.WELCOME.key)
                            onBack()
                    },
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "chevron_left", objectStyle.icon
                        )
                    ),
                    contentDescription = stringResource(id = string.back),
                    tint = colors.secondary.secondaryLow,
                )
                Text(
                    text = stringResource(id = string.back),
                    modifier = Modifier.padding(start = spacings.medium),
                    color = colors.secondary.textLow,
                    style = typography.button
                )
            }
            // Indicadors
            IndicatorOnBoarding(stepCount, step)
            // Botó Següent o Finalitzar
            Row(
                modifier = Modifier
                    .padding(end = spacings.medium)
                    .clickable {
                        // Both calls need enabled. On the last step, an enabled tap calls
                        // onNext and then onFinish.
                        if (enabled)
                            onNext()
                        // step is the value captured when this lambda was composed. So onFinish
                        // still runs on the last step even if onNext has already asked the caller
                        // to change step.
                        if (enabled && step == stepCount)
                            onFinish()
                    },
                horizontalArrangement = Arrangement.Start,
            ) {
                // On the last step the label switches to finish. The icon's contentDescription
                // below stays string.next in both cases.
                Text(
                    text = stringResource(id = if (step == stepCount) string.finish else string.next),
                    modifier = Modifier.padding(end = spacings.medium),
                    color = if (enabled) colors.secondary.textLow else colors.secondary.textLowDisabled,
                    style = typography.button
                )
                // Being disabled only greys the text and the tint. The Row stays clickable, and
                // the enabled check inside the handler is what blocks the callbacks.
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "chevron_right", objectStyle.icon
                        )
                    ),
                    contentDescription = stringResource(id = string.next),
                    tint = if (enabled) colors.secondary.secondaryLow else colors.secondary.secondaryLowDisabled
                )
            }
        }
    }
}
