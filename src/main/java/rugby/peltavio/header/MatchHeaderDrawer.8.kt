package rugby.peltavio.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import up.AppColors
import com.weldaria.maker.common.R
import ui.theme.spacings
import ui.theme.typography

/**
 * Draws days, hours, minutes and seconds as four labelled columns separated by colons. Values are
 * shown exactly as given, so any zero padding such as "05" must be done by the caller.
 */
@Composable
fun ShowCountDown(
    days: String,
    hours: String,
    minutes: String,
    seconds: String
) {
    // Every child is weighted, so the width is split by weight: four values at 1 and three colons
    // at 0.2 total 4.6, giving each value about 22% and each colon about 4%.
    Row(
        modifier = Modifier.padding(top = spacings.countDownTop),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = days,
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_days),
                color = AppColors.current.textPrimary!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The colon uses the value style and has no label beneath it, so it lines up with the
            // numbers, not the labels.
            Text(
                text = ":",
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = hours,
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_hours),
                color = AppColors.current.textSecondary!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ":",
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = minutes,
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_minutes),
                color = AppColors.current.textSecondary!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ":",
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = seconds,
                color = AppColors.current.textPrimary!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_seconds),
                color = AppColors.current.textSecondary!!,
                style = typography.countDownLabel
            )
        }
    }
}
